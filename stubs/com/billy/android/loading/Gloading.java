// Stand-in for Gloading: wraps a page and shows the default adapter's status view (loading/failed/empty) over it.
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static final Gloading DEFAULT = new Gloading();
    private Adapter adapter;

    /** Makes (or reuses convertView as) the view shown for a status. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static Gloading getDefault() {
        return DEFAULT;
    }

    public static void initDefault(Adapter adapter) {
        DEFAULT.adapter = adapter;
    }

    /**
     * This stub ignores the flag; in Gloading the debug switch turns on its logging.
     */
    public static void debug(boolean debug) {
    }

    /** The activity's content frame becomes the wrapper. */
    public Holder wrap(Activity activity) {
        return new Holder(adapter, activity, activity.findViewById(android.R.id.content));
    }

    /** Puts the view into a new FrameLayout that takes its place in the parent. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private final SparseArray<View> statusViews = new SparseArray<>();
        private Runnable retryTask;
        private View curStatusView;
        private int curState;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Without an adapter nothing is shown. */
        public void showLoadingStatus(int status) {
            if (curState == status || adapter == null || wrapper == null) {
                return;
            }
            curState = status;
            View convertView = statusViews.get(status);
            View view = adapter.getView(this, convertView != null ? convertView : curStatusView, status);
            if (view == null) {
                return;
            }
            if (view != curStatusView || wrapper.indexOfChild(view) < 0) {
                if (curStatusView != null) {
                    wrapper.removeView(curStatusView);
                }
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setElevation(Float.MAX_VALUE);
                wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (wrapper.indexOfChild(view) != wrapper.getChildCount() - 1) {
                view.bringToFront();
            }
            curStatusView = view;
            statusViews.put(status, view);
        }
    }
}
