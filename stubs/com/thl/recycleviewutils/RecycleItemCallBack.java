// Stand-in for thl recycleviewutils: item callback with no-op click and check hooks.
package com.thl.recycleviewutils;

public abstract class RecycleItemCallBack<T> {
    public void onItemClick(int position, T data, int type) {
    }

    public void onItemCheck(int position, T data, boolean checked) {
    }
}
