/*
 * Detail screen that pages through MainActivity.statusList, starting at the position passed in the
 * intent. It has previous and next buttons plus buttons to share, copy or send the current status.
 * currentPosition tracks the page on screen: the buttons and onPageSelected all update it, and
 * each share or copy action reads the text at that index from the static list. Seven button
 * presses or seven page selections show the paging interstitial, and a second interstitial is
 * shown on back; both use the same placement id string.
 */
package com.pellemex.taporistatus2018;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.List;

public class status_read_actvt extends AppCompatActivity {

    ViewPager pager;
    Button previousButton, shareButton, facebookButton, whatsappButton, copyButton, nextButton;
    /**
     * Index into MainActivity.statusList of the page on screen, kept in step by onPageSelected and
     * the buttons.
     */
    int currentPosition;
    StatusPagerAdapter pagerAdapter;
    /*ADS*/

    int clickCount;
    /**
     * pageChangeCount counts page selections and clickCount counts button presses; when either
     * reaches seven, the ad is shown and both are reset.
     */
    int pageChangeCount = 0;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * A separate interstitial kept for leaving the screen, so showing the paging ad does not use
     * it up.
     */
    private InterstitialAd exitAd;



    @Override
    public void onBackPressed() {
        // When the exit ad has not loaded, the screen closes at once; otherwise ExitAdListener
        // closes it after the ad is dismissed.
        if (exitAd.isAdLoaded()) {
            exitAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_read_status);

        /*ADS*/
        bannerAd = new AdView(this, this.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


        interstitialAd = new InterstitialAd(this, this.getString(R.string.fb_intersial));
        interstitialAd.setAdListener(new InterstitialAdListener());
        interstitialAd.loadAd();

        exitAd = new InterstitialAd(this, this.getString(R.string.fb_intersial));
        exitAd.setAdListener(new ExitAdListener());
        exitAd.loadAd();

        /*ADS*/

        currentPosition = getIntent().getIntExtra("postion", 0);
        pager = findViewById(R.id.king_peg_status);
        previousButton = findViewById(R.id.king_ic_PRE);
        shareButton = findViewById(R.id.king_ic_SHARE);
        copyButton = findViewById(R.id.king_ic_COPY);
        nextButton = findViewById(R.id.king_ic_NEXT);
        facebookButton = findViewById(R.id.king_ic_FB);
        whatsappButton = findViewById(R.id.king_ic_WPS);

        // The pager shares the static list filled by MainActivity, so MainActivity must have
        // loaded it before this screen starts.
        pagerAdapter = new StatusPagerAdapter(getApplicationContext(), MainActivity.statusList);
        pager.setAdapter(pagerAdapter);
        // The initial jump happens before the page listener is set, so it does not count toward
        // the ad.
        pager.setCurrentItem(currentPosition);
        pager.setOnPageChangeListener(new PageChangeListener());
        previousButton.setOnClickListener(new PreviousListener());
        nextButton.setOnClickListener(new NextListener());
        shareButton.setOnClickListener(new ShareListener());
        copyButton.setOnClickListener(new CopyListener());
        facebookButton.setOnClickListener(new FacebookShareListener());
        whatsappButton.setOnClickListener(new WhatsAppShareListener());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.king_tab_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if(id == R.id.rate_app){
            // Opens the store listing for this package by its application id.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
            return true;
        }else if(id == R.id.share_app){
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getPackageName());

            // Unlike rate_app, this branch falls through to the superclass result after starting
            // the chooser.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        return super.onOptionsItemSelected(item);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // shows the interstitial every seventh change
        @Override
        public void onPageSelected(int position) {
            // Swipes and the buttons' setCurrentItem calls both land here, so each Next press
            // counts once as a click and once as a page change. From zero, the seventh press shows
            // the ad and resets both counters, and then its page change makes pageChangeCount 1.
            // The thirteenth press then brings it to 7 and shows the ad from here.
            currentPosition = position;

            pageChangeCount++;

            if (pageChangeCount >= 7) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // If the ad has not loaded, a new load starts and the counters still reset, so
                    // no ad appears in this cycle.
                    interstitialAd.loadAd();
                }
                clickCount = 0;
                pageChangeCount = 0;
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    class WhatsAppShareListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Reads the text at currentPosition from the static list, not from the pager.
            String whatsappContent = MainActivity.statusList.get(currentPosition).getText();


            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Setting the package limits the chooser to activities in that one app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/html");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Tapori Status");
            whatsappIntent.putExtra(Intent.EXTRA_TITLE, "Share");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, whatsappContent);
            startActivity(Intent.createChooser(whatsappIntent, "Share Status"));

        }
    }

    class FacebookShareListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String content = MainActivity.statusList.get(currentPosition).getText();

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, content);

// See if official Facebook app is found
            List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : matches) {
                if (info.activityInfo.name.contains("facebook")) {
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

                    intent.addCategory(Intent.CATEGORY_LAUNCHER);

                    // The flags and the explicit component are set only after a match is found,
                    // just before launching.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    intent.setComponent(comp);
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    class CopyListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the current status text on the clipboard with the plain-text setText call.
            clipboard.setText(MainActivity.statusList.get(currentPosition).getText());

            Toast.makeText(getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_LONG).show();
        }
    }

    class ShareListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Offers the current text to any app that accepts plain text, through the system
            // chooser.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, MainActivity.statusList.get(currentPosition).getText());
            startActivity(Intent.createChooser(shareIntent, "Share..."));
        }
    }

    class NextListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // The press counts toward the ad even at the last index, where the page does not move.
            clickCount++;
            if (clickCount >= 7) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd();
                }
                clickCount = 0;
                pageChangeCount = 0;
            }

            // At the last index a toast is shown instead; otherwise setCurrentItem also fires
            // onPageSelected, which increments pageChangeCount.
            if (currentPosition == MainActivity.statusList.size() - 1) {
                Toast.makeText(status_read_actvt.this, "You Reached End of the Content", Toast.LENGTH_LONG).show();
            } else {
                currentPosition++;
                pager.setCurrentItem(currentPosition);
            }
        }
    }

    class PreviousListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Counts toward the ad the same way as NextListener.
            clickCount++;
            if (clickCount >= 7) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd();
                }
                clickCount = 0;
                pageChangeCount = 0;
            }

            // At index 0 a toast is shown; otherwise the page moves back one and onPageSelected
            // fires.
            if (currentPosition == 0) {
                Toast.makeText(status_read_actvt.this, "You Reached Start of the Content", Toast.LENGTH_LONG).show();
            } else {
                currentPosition--;
                pager.setCurrentItem(currentPosition);
            }
        }
    }


    class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {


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
            // Reloading after dismissal gets the paging ad ready for the next seventh action.
            interstitialAd.loadAd();
        }
    }

    class ExitAdListener implements com.facebook.ads.InterstitialAdListener {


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
            // Dismissing the exit ad closes the screen, completing the back press.
            finish();

        }
    }


}
