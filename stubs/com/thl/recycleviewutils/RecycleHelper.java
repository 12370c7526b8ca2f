// Stand-in for thl recycleviewutils: paging helper; pull-down (or onRefreshTop) loads page 1, reaching the list end loads page+1 with the last model.
package com.thl.recycleviewutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;

public class RecycleHelper<T> {
    public int mPageSize = 30;
    private final RefreshLoadListener<T> listener;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;
    private T lastModel;
    private boolean noMore;

    public RecycleHelper(RefreshLoadListener<T> listener, SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayoutDirection direction) {
        this.listener = listener;
        this.swipeRefreshLayout = swipeRefreshLayout;
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setDirection(direction);
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshTop);
        if (direction == SwipeRefreshLayoutDirection.TOP) return;
        swipeRefreshLayout.setOnPullUpListener(this::onRefreshBottom);
        RecyclerView recyclerView = findRecyclerView(swipeRefreshLayout.getContentView());
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean scrolledDown;

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0) scrolledDown = true;
                }

                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown && !rv.canScrollVertically(1)) {
                        scrolledDown = false;
                        onRefreshBottom();
                    }
                }
            });
        }
    }

    /** Reloads from page 1 with no last model. */
    public void onRefreshTop() {
        page = 1;
        lastModel = null;
        noMore = false;
        listener.onLoadMoreData(null, page, mPageSize);
    }

    /** Loads the next page after the last model, or reports noMoreData() once setNoMore(true) was called. */
    public void onRefreshBottom() {
        if (noMore) {
            refreshComplete();
            listener.noMoreData();
            return;
        }
        page++;
        listener.onLoadMoreData(lastModel, page, mPageSize);
    }

    public void refreshComplete() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setLastModel(T lastModel) {
        this.lastModel = lastModel;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
