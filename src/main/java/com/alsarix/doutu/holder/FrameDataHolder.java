/*
 * Wraps one frame file path as a list item and loads it with Glide into the cell, cropped to fill
 * it.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/** One video frame file (item_frame, whose root is the ImageView iv_pic_show). */
public class FrameDataHolder extends RecyclerDataHolder<String> {

    public FrameDataHolder(String path) {
        super(path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_frame));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, String path) {
        // The cast holds only because item_frame's root is an ImageView; centerCrop fills the cell
        // and trims the overflow.
        Glide.with(context).load(path).centerCrop().into((ImageView) holder.itemView);
    }

    @Override
    public int getType() {
        // Fixed type code 21, distinct from the 4, 5 and 20 used by the other holders.
        return 21;
    }
}
