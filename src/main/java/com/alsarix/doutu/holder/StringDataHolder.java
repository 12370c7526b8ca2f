// A keyword chip (item_keywords); a tap reports the keyword to the item callback.
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/**
 * Binds one keyword string; getType's code 4 sets it apart from the 5, 20 and 21 of the other
 * holders.
 */
public class StringDataHolder extends RecyclerDataHolder<String> {

    public StringDataHolder(String data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_keywords));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, String data) {
        TextView tv_keywords = holder.itemView.findViewById(R.id.tv_keywords);
        // Set on every bind, so a recycled chip never keeps an older keyword.
        tv_keywords.setText(data);
        // Each bind replaces the listener, so a tap reports this bind's position and keyword, with
        // -1 as the third argument.
        holder.itemView.setOnClickListener(v -> {
            if (itemCallBack != null) itemCallBack.onItemClick(position, data, -1);
        });
    }

    @Override
    public int getType() {
        return 4;
    }
}
