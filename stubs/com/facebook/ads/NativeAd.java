// Stand-in for the ad SDK (no network): a native ad that loads at once with placeholder content.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    // an ad image; the stand-in's is a plain colour
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    /**
     * Gives fixed text even before loading, unlike the SDK, which gives null until an ad is
     * loaded.
     */
    public String getAdTitle() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "Shown by the stand-in ad SDK";
    }

    public String getAdBody() {
        return "A placeholder where a real ad would be.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image(Color.rgb(0x3F, 0x51, 0xB5));
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    // the stand-in has no clicks to track
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
