// What a KeywordsSearchBar asks of its screen: fill the bar's list, and handle its menu icon.
package com.alsarix.doutu.custom;

import com.thl.recycleviewutils.adapter.RecyclerAdapter;

public interface KeywordsSearchListener {
    /** The menu icon was tapped (the list is refilled right after). */
    void onMenuLick();

    /** Fill the bar's list. */
    void showData(RecyclerAdapter adapter);
}
