// Stand-in for the ad SDK (no network): the AdChoices view, a plain label.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class b extends TextView {

    public b(Context context, n nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
