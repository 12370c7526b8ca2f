// Stand-in for thl recycleviewutils: page loading contract driven by RecycleHelper.
package com.thl.recycleviewutils;

import java.util.List;

public interface RefreshLoadListener<T> {
    void onLoadMoreData(T lastModel, int page, int pageSize);

    void showData(List<T> data, int page, int pageSize);

    void noMoreData();
}
