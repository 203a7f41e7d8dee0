// Stand-in for the ad SDK (no network): the ad listener.
package com.facebook.ads;

public interface AdListener {
    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onLoggingImpression(Ad ad);
}
