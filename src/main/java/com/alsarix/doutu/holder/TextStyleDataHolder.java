/*
 * Shows a sample of one font, as a row of type 7, whose data is a file name under the assets fonts
 * folder; on a tap it reports the loaded Typeface, not the name, through itemCallBack.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/**
 * 文字样式数据
 */
public class TextStyleDataHolder extends RecyclerDataHolder<String> {

    public TextStyleDataHolder(String data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_textstyle));
    }

    int myPosition = 0;

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, String data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        Typeface tf;
        // A null or empty name falls back to the default typeface; otherwise a new Typeface is
        // created from the asset on every bind.
        if (TextUtils.isEmpty(data)) {
            tf = Typeface.DEFAULT;
        } else {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + data);
        }
        tvTitle.setTypeface(tf);

        holder.itemView.setOnClickListener(v -> {
            // myPosition records only the last tap on this one holder instance.
            myPosition = position;
            itemCallBack.onItemClick(position, tf, -1);
        });
    }

    @Override
    public int getType() {
        return 7;
    }
}
