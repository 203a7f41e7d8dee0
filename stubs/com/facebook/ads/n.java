// Stand-in for the ad SDK (no network): a native ad that loads at once with placeholder content.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class n implements a_2 {
    private d listener;

    public n(Context context, String placementId) {
    }

    public void a(d listener) {
        this.listener = listener;
    }

    // loads
    public void c() {
        listener.b(this);
    }

    // title
    public String g() {
        return "Stand-in ad";
    }

    // social context
    public String j() {
        return "Shown by the stand-in ad SDK";
    }

    // body
    public String h() {
        return "A placeholder where a real ad would be.";
    }

    // call to action
    public String i() {
        return "Learn more";
    }

    // icon
    public Drawable e() {
        return new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5));
    }

    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    // registers the views that take clicks; the stand-in has no clicks to track
    public void a(View view, List<View> clickableViews) {
    }

    // unregisters them
    public void u() {
    }
}
