// Stand-in for thl recycleviewutils: which pulls a SwipeRefreshLayout answers (TOP refresh, BOTTOM load more, or both).
package com.thl.recycleviewutils.swipeRefresh;

public enum SwipeRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
