// Stand-in for thl recycleviewutils: androidx SwipeRefreshLayout that also reports an upward pull when its content is at the end.
package com.thl.recycleviewutils.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;
    private Runnable onPullUp;
    private float downY;
    private boolean downAtEnd;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** TOP and BOTH enable pull-down refresh; BOTTOM and BOTH report pull-ups to the listener. */
    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
        setEnabled(direction != SwipeRefreshLayoutDirection.BOTTOM);
    }

    public void setOnPullUpListener(Runnable onPullUp) {
        this.onPullUp = onPullUp;
    }

    /** The content view (the first child that is not the refresh spinner). */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ImageView)) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtEnd = content != null && !content.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downAtEnd && onPullUp != null
                && direction != SwipeRefreshLayoutDirection.TOP
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            downAtEnd = false;
            onPullUp.run();
        }
        return super.dispatchTouchEvent(ev);
    }
}
