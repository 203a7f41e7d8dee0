/*
 * Main list screen. On create it prepares and opens the database, loads every status into the
 * static statusList and shows them in a ListView, and it starts loading a banner ad and an
 * interstitial ad. Tapping a row opens status_read_actvt with the row position, and that activity
 * indexes the same static list, so the list must be loaded here first. Back shows the interstitial
 * if it has loaded, and dismissing the ad finishes the activity.
 */
package com.pellemex.taporistatus2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared with status_read_actvt, which indexes into it by position; it holds whatever the
     * latest onCreate loaded.
     */
    static ArrayList<StatusItem> statusList = null;
    StatusListAdapter listAdapter = null;
    ListView listView;
    int selectedPosition;
    DataAdapter dataAdapter = null;

    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // If the ad has not loaded, the activity finishes at once; otherwise
        // AdListener.onInterstitialDismissed finishes it after the ad is closed.
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        } else {
            finish();
        }

    }



        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);


            dataAdapter = new DataAdapter(getApplicationContext());
            // createDatabase must come before open so that the bundled file exists before it is
            // opened.
            dataAdapter.createDatabase();
            dataAdapter.open();

        /*ADS*/
        AdView bannerAd = new AdView(this, this.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        /*ADS*/
            statusList = new ArrayList<StatusItem>();
            // The cast works because getStatuses builds and returns an ArrayList.
            statusList = (ArrayList<StatusItem>) dataAdapter.getStatuses();
            listView = findViewById(R.id.king_of_list_status);
            listAdapter = new StatusListAdapter(getApplicationContext(), statusList);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new ItemClickListener());

            interstitialAd = new InterstitialAd(this, this.getString(R.string.fb_intersial));
            interstitialAd.setAdListener(new AdListener());
            interstitialAd.loadAd();
        }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dataAdapter.close();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            Intent i = new Intent(getApplicationContext(), status_read_actvt.class);
            // The extra key must match the key that status_read_actvt reads.
            i.putExtra("postion", selectedPosition);

            startActivity(i);
        }
    }

    class AdListener implements InterstitialAdListener {
        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Closing the ad shown on back press leaves the screen.
            finish();

        }
    }


}
