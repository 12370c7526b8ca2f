// Stand-in for XBanner: a FrameLayout that shows one banner item at a time (inflated item layout filled by the loader), cycling on autoplay.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private int current;
    private final Runnable next = () -> {
        showItem((current + 1) % Math.max(1, models.size()));
        scheduleNext();
    };
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> data) {
        this.layoutResId = layoutResId;
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        showItem(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showItem(current);
    }

    /** Clicks on a shown item are reported; without a listener they go to the banner itself. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        showItem(current);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        scheduleNext();
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void scheduleNext() {
        if (models.size() > 1) {
            postDelayed(next, AUTO_PLAY_DELAY);
        }
    }

    /**
     * Items change here only through autoplay or a new data or adapter call; XBanner itself is
     * built on a ViewPager and also lets the user swipe between items.
     */
    private void showItem(int position) {
        removeAllViews();
        if (models.isEmpty() || layoutResId == 0) {
            return;
        }
        current = Math.min(position, models.size() - 1);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(view);
        Object model = models.get(current);
        int pos = current;
        if (adapter != null) {
            adapter.loadBanner(this, model, view, pos);
        }
        if (itemClickListener != null) {
            view.setOnClickListener(v -> itemClickListener.onItemClick(this, model, v, pos));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
