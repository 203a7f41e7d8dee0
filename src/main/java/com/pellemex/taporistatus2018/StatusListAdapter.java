/*
 * Feeds the status list to a ListView, one row per StatusItem, showing its text with newlines
 * removed.
 */
package com.pellemex.taporistatus2018;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StatusListAdapter extends BaseAdapter {
    Context context;
    ArrayList<StatusItem> statuses;
    public StatusListAdapter(Context context, ArrayList<StatusItem> statuses) {
        this.context = context;
        this.statuses = statuses;
    }
    @Override
    public int getCount() {
        return statuses.size();
    }
    @Override
    public Object getItem(int i) {
        // Returns null for every position, so items cannot be fetched through the adapter;
        // MainActivity passes positions instead.
        return null;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row view is inflated on each call; the recycled view argument is ignored.
        View rowView = View.inflate(context, R.layout.king_status_list_item, null);
        String text = statuses.get(i).getText().replaceAll("\n","");
        TextView textLabel = rowView.findViewById(R.id.king_status_text);
        textLabel.setText(text);
        return rowView;
    }
}
