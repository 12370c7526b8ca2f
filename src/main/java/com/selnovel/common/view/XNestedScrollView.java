/*
 * Scroll container that lets a header scroll away and then stops, so the body stays pinned below.
 * While the last scroll position is above the header height, it takes a child's nested pre-scroll
 * for itself. onScrollChanged clamps its position at the header height. bindHeaderAndBodyView
 * waits for a layout in which the header and this view both have a height, then stores the header
 * height, sizes the body to this view's height and removes its listener. Until then, or until
 * setHeaderViewHeight is called, the height is 0, so any positive scroll is pulled back to 0.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.selnovel.common.utils.MLogUtil;

import java.util.Objects;

/**
 * 用于实现顶部固定弹性滑动的布局
 */
public class XNestedScrollView extends NestedScrollView {

    /**
     * Header height in pixels; it is also the largest scroll position onScrollChanged allows.
     */
    private int headerViewHeight = 0;
    /**
     * Last vertical position passed to onScrollChanged; onNestedPreScroll reads it to decide
     * whether the header is still visible.
     */
    private int originalScrollDy = 0;

    public XNestedScrollView(Context context) {
        super(context);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 头部还未完全滑出时，由自己消费全部滑动距离
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //手动调用scrollBy，就会回调到onScrollChanged，方便改变位置
        if (originalScrollDy < headerViewHeight) {
            // scrollBy triggers onScrollChanged, which updates originalScrollDy and clamps at the
            // header height. Marking all of dx and dy as consumed keeps the child still, even for
            // the part cut off by the clamp. For example, with a header of 200, a position of 150
            // and dy of 80, this view stops at 200 and the child gets nothing.
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        }
        // The parent class still passes the full dx and dy on to any outer nested-scrolling
        // parent.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    /**
     * 重写ScrollView的onScrollChanged回调方法，用于处理HeaderView的位置问题
     */


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Stored before the clamp below, so it can briefly exceed the header height; the scrollTo
        // then causes another callback that stores the header height itself.
        originalScrollDy = t;
        super.onScrollChanged(l, t, oldl, oldt);
        //滑动超过头部高度时，固定在头部高度处
        if (getScrollY() > headerViewHeight) {
            scrollTo(0, headerViewHeight);
        }
        MLogUtil.d("onScrollChanged~~~l:" + l + "  t:" + t + "   oldl:" + oldl + "  oldt:" + oldt);
    }


    public void setHeaderViewHeight(int headerViewHeight) {
        this.headerViewHeight = headerViewHeight;
    }


    //绑定页面头部和主体部分
    public void bindHeaderAndBodyView(final View headerView, final View nestBodyView) {
        // Null views throw NullPointerException here, at bind time, instead of later inside the
        // listener.
        Objects.requireNonNull(headerView);
        Objects.requireNonNull(nestBodyView);

        //获取布局变化的监听
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                final int headerViewHeight = headerView.getMeasuredHeight();
                final int nestedScrollViewHeight = getMeasuredHeight();
                MLogUtil.d("addOnGlobalLayoutListener~~~ headerViewHeight:" + headerViewHeight + "  nestedScrollViewHeight:" + nestedScrollViewHeight);

                //直到布局已经准备好，并去除了初始化Layout的监听
                if (headerViewHeight > 0 && nestedScrollViewHeight > 0) {
                    setHeaderViewHeight(headerViewHeight);


                    //把主体部分的高度设为NestedScrollView的高度
                    ViewGroup.LayoutParams layoutParams = nestBodyView.getLayoutParams();
                    // Making the body exactly as tall as this view means it fills the visible area
                    // once the header has scrolled off.
                    layoutParams.height = nestedScrollViewHeight;
                    nestBodyView.requestLayout();

                    //在get到头部和主体数据之后，进行移除监听
                    XNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

}
