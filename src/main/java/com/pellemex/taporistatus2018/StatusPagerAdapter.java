/*
 * Supplies one ViewPager page per StatusItem showing its full text. instantiateItem inflates and
 * adds each page, and destroyItem removes it.
 */
package com.pellemex.taporistatus2018;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class StatusPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<StatusItem> statuses;
    public StatusPagerAdapter(Context context, ArrayList<StatusItem> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {


        return statuses.size();



    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Pages are matched by identity because instantiateItem returns the page view itself as
        // the key object.
        return v == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false makes inflate return the page view itself; the view is then added to the
        // container and returned as the key.
        View itemView = inflater.inflate(R.layout.king_sttaus_item,
                container, false);

        TextView textLabel = itemView.findViewById(R.id.read_status);
        textLabel.setText(statuses.get(position).getText());

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
