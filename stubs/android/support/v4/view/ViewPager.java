// Stand-in for the support library's ViewPager: shows one page of its adapter at a time, made by
// the adapter with this pager as the container; setCurrentItem or a horizontal swipe turns it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    // page change listener
    public interface f {
        // scrolled
        void a(int position, float positionOffset, int positionOffsetPixels);

        // page selected
        void a(int position);

        // scroll state changed
        void b(int state);
    }

    private q adapter;
    private f listener;
    private int current;
    private Object page;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        current = 0;
        if (adapter.a() > 0) {
            page = adapter.a(this, 0);
        }
    }

    public void setCurrentItem(int item) {
        int count = adapter.a();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == current) {
            return;
        }
        adapter.a(this, current, page);
        current = item;
        page = adapter.a(this, item);
        if (listener != null) {
            listener.a(item);
        }
    }

    public void setOnPageChangeListener(f listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                setCurrentItem(dx < 0 ? current + 1 : current - 1);
            }
        }
        return true;
    }
}
