// Stand-in for thl recycleviewutils: single-choice adapter; selectPosition checks one item and reports onItemCheck(pos, data, true).
package com.thl.recycleviewutils.adapter;

import android.content.Context;

import com.thl.recycleviewutils.RecyclerDataHolder;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerRadioAdapter extends RecyclerAdapter {
    public RecyclerRadioAdapter(Context context) {
        super(context);
    }

    public void selectPosition(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        for (int i = 0; i < mHolders.size(); i++) {
            RecyclerDataHolder holder = mHolders.get(i);
            if (i != position && holder.isChecked()) {
                holder.setChecked(false);
                notifyItemChanged(i);
                if (holder.getItemCallBack() != null) holder.getItemCallBack().onItemCheck(i, holder.getData(), false);
            }
        }
        RecyclerDataHolder selected = mHolders.get(position);
        selected.setChecked(true);
        notifyItemChanged(position);
        if (selected.getItemCallBack() != null) selected.getItemCallBack().onItemCheck(position, selected.getData(), true);
    }
}
