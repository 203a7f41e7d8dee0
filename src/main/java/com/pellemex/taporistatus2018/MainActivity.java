package com.pellemex.taporistatus2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.a_2;
import com.facebook.ads.c;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared with status_read_actvt, which reads it by the position passed in the intent; it holds
     * the rows loaded in onCreate and is replaced on each creation.
     */
    static ArrayList<StatusItem> statusList = null;
    StatusListAdapter listAdapter = null;
    ListView listView;
    int selectedPosition;
    DataAdapter dataAdapter = null;

    private i interstitialAd;

    @Override
    public void onBackPressed() {
        // Shows the interstitial if it has loaded; its dismissal callback then finishes the
        // activity, so back always ends up closing this screen.
        if (interstitialAd.b()){
            interstitialAd.c();
        } else {
            finish();
        }

    }



        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);


            dataAdapter = new DataAdapter(getApplicationContext());
            // Must run before open(): the bundled database file has to be copied into place before
            // it is opened.
            dataAdapter.createDatabase();
            dataAdapter.open();

        /*ADS*/
        g bannerAd = new g(this, this.getString(R.string.fb_banner), f.c);
        LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();

        /*ADS*/
            statusList = new ArrayList<StatusItem>();
            // The fresh list built just above is discarded; only the list returned from the
            // database is kept.
            statusList = (ArrayList<StatusItem>) dataAdapter.getStatuses();
            listView = (ListView) findViewById(R.id.king_of_list_status);
            listAdapter = new StatusListAdapter(getApplicationContext(), statusList);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new ItemClickListener());

            interstitialAd = new i(this, this.getString(R.string.fb_intersial));
            interstitialAd.a(new AdListener());
            interstitialAd.a();
        }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper's database handles opened in onCreate.
        dataAdapter.close();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            Intent i = new Intent(getApplicationContext(), status_read_actvt.class);
            // The extra key "postion" must match the spelling status_read_actvt reads, or the
            // reader falls back to position 0.
            i.putExtra("postion", selectedPosition);

            startActivity(i);
        }
    }

    class AdListener implements k {
        @Override
        public void a(a_2 ad) {

        }

        @Override
        public void a(a_2 ad, c adError) {

        }

        @Override
        public void b(a_2 ad) {

        }

        @Override
        public void c(a_2 ad) {

        }

        @Override
        public void d(a_2 ad) {

        }

        // closes the screen once the interstitial is dismissed
        @Override
        public void e(a_2 ad) {
            finish();

        }
    }


}
