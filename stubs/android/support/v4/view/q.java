// Stand-in for the support library's pager adapter, as ViewPager in this folder calls it.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class q {

    // number of pages
    public abstract int a();

    // whether the view is the page of the given object
    public abstract boolean a(View view, Object object);

    // creates the page at the position and adds it to the container
    public abstract Object a(ViewGroup container, int position);

    // removes the page at the position from the container
    public abstract void a(ViewGroup container, int position, Object object);
}
