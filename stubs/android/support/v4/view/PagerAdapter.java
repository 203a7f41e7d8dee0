// Stand-in for the support library's PagerAdapter, as ViewPager in this folder calls it.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    // creates the page at the position and adds it to the container
    public abstract Object instantiateItem(ViewGroup container, int position);

    // removes the page at the position from the container
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
