/*
 * Binds one hot search keyword as a text row of type 6. The row's background cycles through six
 * drawables by position, and a tap reports the keyword string through the inherited itemCallBack.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/**
 * 热门搜索的DataHolder
 */
public class HotTextDataHolder extends RecyclerDataHolder<String> {

    public HotTextDataHolder(String data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_keywords_hot));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, String data) {
        // The row uses the plain RecyclerViewHolder, so the text view is looked up on every bind.
        TextView tv_keywords = holder.itemView.findViewById(R.id.tv_keywords);
        tv_keywords.setText(data);
        // 设置不同的颜色
        switch (position % 6) {
            // position % 6 picks the shape, so the pattern repeats every six rows: position 7
            // gives 1 and hot_text_shape2, and position 12 gives 0 and hot_text_shape.
            case 0:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape);
                break;
            case 1:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape2);
                break;
            case 2:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape3);
                break;
            case 3:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape4);
                break;

            case 4:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape5);
                break;
            case 5:
                tv_keywords.setBackgroundResource(R.drawable.hot_text_shape6);
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            // Passes the keyword itself as the data, with -1 as the type.
            itemCallBack.onItemClick(position, data, -1);
        });
    }


    @Override
    public int getType() {
        return 6;
    }
}
