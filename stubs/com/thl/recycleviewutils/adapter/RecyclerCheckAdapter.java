// Stand-in for thl recycleviewutils: multi-choice adapter; clickPosition toggles an item and reports onItemCheck(pos, data, checked).
package com.thl.recycleviewutils.adapter;

import android.content.Context;

import com.thl.recycleviewutils.RecyclerDataHolder;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerCheckAdapter extends RecyclerAdapter {
    public RecyclerCheckAdapter(Context context) {
        super(context);
    }

    public void clickPosition(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        RecyclerDataHolder holder = mHolders.get(position);
        holder.setChecked(!holder.isChecked());
        notifyItemChanged(position);
        if (holder.getItemCallBack() != null) holder.getItemCallBack().onItemCheck(position, holder.getData(), holder.isChecked());
    }
}
