/*
 * Binds one local picture path into a cell and draws the check mark from the base class's
 * isChecked state.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/**
 * One local picture (item_picture); iv_selected shows while the item is checked. A tap calls
 * itemCallBack.onItemClick(position, path, -1); the host then checks it through its adapter.
 */
public class PictureDataHolder extends RecyclerDataHolder<String> {

    public PictureDataHolder(String path) {
        super(path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_picture));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, String path) {
        ImageView ivPicShow = holder.itemView.findViewById(R.id.iv_pic_show);
        ImageView ivSelected = holder.itemView.findViewById(R.id.iv_selected);
        // centerCrop scales the picture to fill the cell and trims the overflow.
        Glide.with(context).load(path).centerCrop().into(ivPicShow);
        // Both the selected state and the visibility follow isChecked, so a rebind after the host
        // changes the check updates the mark.
        ivSelected.setSelected(isChecked());
        ivSelected.setVisibility(isChecked() ? View.VISIBLE : View.GONE);
        // Replaced on every bind, so a recycled cell reports the path and position of its latest
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (itemCallBack != null) {
                itemCallBack.onItemClick(position, path, -1);
            }
        });
    }

    @Override
    public int getType() {
        // Fixed type code 20, distinct from 4, 5 and 21 in the other holders.
        return 20;
    }
}
