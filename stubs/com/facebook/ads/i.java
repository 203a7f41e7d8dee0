// Stand-in for the ad SDK (no network): an interstitial that loads at once and, when shown, is
// displayed and dismissed straight away through its listener.
package com.facebook.ads;

import android.content.Context;

public class i implements a_2 {
    private k listener;
    private boolean loaded;

    public i(Context context, String placementId) {
    }

    public void a(k listener) {
        this.listener = listener;
    }

    // loads
    public void a() {
        loaded = true;
        listener.b(this);
    }

    // whether it is loaded
    public boolean b() {
        return loaded;
    }

    // shows
    public void c() {
        loaded = false;
        listener.c(this);
        listener.e(this);
    }
}
