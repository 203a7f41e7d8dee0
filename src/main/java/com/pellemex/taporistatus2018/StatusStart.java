/*
 * Start screen. On create it checks for an active Wi-Fi or mobile connection, and if there is none
 * it shows a dialog whose button exits the process. With a connection it requests external storage
 * write permission if it has not been granted, then loads a native ad and fills the ad into a
 * layout once it arrives. clickStart opens MainActivity. A denied permission result shows a toast
 * and finishes the screen.
 */
package com.pellemex.taporistatus2018;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class StatusStart extends AppCompatActivity {


    private NativeAd nativeAd;

    /**
     * Creates the native ad and registers a listener that builds the ad views only after a
     * successful load, then starts the load; load errors are ignored.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.fb_native));

        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                    // nativeAd is assigned before the listener is set, so this check passes and
                    // any earlier view registration is cleared before the new one.
                    if (nativeAd != null) {
                        nativeAd.unregisterView();
                    }

                    // The ad layout is inflated without being attached, then added to
                    // native_ad_container by hand.
                    adContainer = findViewById(R.id.native_ad_container);


                    LayoutInflater inflater = LayoutInflater.from(StatusStart.this);
                    adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
                    adContainer.addView(adView);


                    ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                    // The SDK helper downloads the icon image into the ImageView, while the media
                    // view is given the ad object directly.
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);


                    nativeAdMedia.setNativeAd(nativeAd);


                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(StatusStart.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Only the title and the call-to-action button are registered as clickable,
                    // with the container as the ad view.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    nativeAd.registerViewForInteraction(adContainer, clickableViews);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        nativeAd.loadAd();
    }

    private LinearLayout adView;
    private LinearLayout adContainer;



    /**
     * Returns true only when there is an active network that is connected or connecting and the
     * Wi-Fi or mobile network also reports that; any other network type, such as Ethernet, gives
     * false.
     */
    public boolean isNetworkAvailable(Context context)
    {



        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting())

        {
            // getNetworkInfo can return null for a network type the device lacks, which is why
            // both results are null-checked.
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))

            {
                return true;
            }

            else
            {
                return false;
            }

        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the builder without showing it, so the caller decides when to display it.
     */
    public AlertDialog.Builder buildNoInternetDialog(Context context)

    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet connection.");
        builder.setMessage("You have no internet connection");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                // Finishing and then calling System.exit ends the whole process, not just this
                // screen.
                finish();
                System.exit(0);

            }
        });

        return builder;

    }


    /**
     * Takes a View parameter, matching the signature of a layout onClick handler.
     */
    public void  clickStart(View view){

        startActivity(new Intent(getApplicationContext(),MainActivity.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_start);

        // Without a connection only the dialog is shown: no permission request is made and no ad
        // is loaded.
        if (!isNetworkAvailable(this))
        {
            buildNoInternetDialog(this).show();
        }

        else
        {



        // check permission
        if (ContextCompat.checkSelfPermission(StatusStart.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            // The same request code, 555, is checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(StatusStart.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},555);
        }
        else
        {
            Log.d("permit", "onCreate: permit");
        }


        // The ad loads whether the permission is already granted or still pending.
        loadNativeAd();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Finishes only when this request code returns a single storage permission that was
        // denied. If the request is cancelled, the arrays are empty, the length check fails, and
        // the result is only logged.
        if (requestCode == 555 && permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(StatusStart.this, "Please Allow The Permission", Toast.LENGTH_LONG).show();
            finish();
        }
        else
        {
            Log.d("permit", "onRequestPermissionsResult: success");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


}
