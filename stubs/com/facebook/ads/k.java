// Stand-in for the ad SDK (no network): the interstitial listener.
package com.facebook.ads;

public interface k extends d {
    // displayed
    void c(a_2 ad);

    // dismissed
    void e(a_2 ad);
}
