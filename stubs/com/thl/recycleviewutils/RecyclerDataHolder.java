// Stand-in for thl recycleviewutils: one list item (data + view type + view holder factory/binder) for RecyclerAdapter.
package com.thl.recycleviewutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public abstract class RecyclerDataHolder<T> {
    private final T mData;
    /** Raw on purpose: callers attach callbacks typed differently from the holder's data. */
    protected RecycleItemCallBack itemCallBack;
    private boolean checked;

    public RecyclerDataHolder(T data) {
        this.mData = data;
    }

    public T getData() { return mData; }

    public int getType() { return 0; }

    public void setItemCallBack(RecycleItemCallBack callBack) { this.itemCallBack = callBack; }

    public RecycleItemCallBack getItemCallBack() { return itemCallBack; }

    /** Checked state kept by RecyclerCheckAdapter / RecyclerRadioAdapter (false elsewhere). */
    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public View createView(Context context, ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type);

    public abstract void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, T data);
}
