// Stand-in for thl recycleviewutils: RecyclerView adapter over a list of RecyclerDataHolder (view type = holder.getType()).
package com.thl.recycleviewutils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thl.recycleviewutils.RecyclerDataHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    protected final List<RecyclerDataHolder> mHolders = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public RecyclerAdapter(Context context, List<? extends RecyclerDataHolder> holders) {
        this(context);
        if (holders != null) mHolders.addAll(holders);
    }

    public void setDataHolders(List<? extends RecyclerDataHolder> holders) {
        mHolders.clear();
        if (holders != null) mHolders.addAll(holders);
        notifyDataSetChanged();
    }

    public void addDataHolders(List<? extends RecyclerDataHolder> holders) {
        if (holders == null || holders.isEmpty()) return;
        int start = mHolders.size();
        mHolders.addAll(holders);
        notifyItemRangeInserted(start, holders.size());
    }

    public RecyclerDataHolder getDataHolder(int position) {
        return mHolders.get(position);
    }

    @Override
    public int getItemCount() {
        return mHolders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mHolders.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (RecyclerDataHolder holder : mHolders) {
            if (holder.getType() == viewType) return holder.onCreateViewHolder(mContext, parent, viewType);
        }
        throw new IllegalStateException("no data holder of type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerDataHolder dataHolder = mHolders.get(position);
        dataHolder.onBindViewHolder(mContext, position, holder, dataHolder.getData());
    }
}
