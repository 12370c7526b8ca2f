// An emoji category cell (item_emoji_class): icon and name (else the key); a tap reports the category to the item callback.
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.thl.doutuframe.bean.ClassBean;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

/**
 * Binds one ClassBean to a row; getType's fixed code 5 sets it apart from the 4, 20 and 21 of the
 * other holders.
 */
public class EmojiClassHolder extends RecyclerDataHolder<ClassBean> {

    public EmojiClassHolder(ClassBean data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_emoji_class));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, ClassBean data) {
        TextView tv_emoji_name = holder.itemView.findViewById(R.id.tv_emoji_name);
        // Falls back to type1 when the name is null or empty, because TextUtils.isEmpty covers
        // both cases.
        tv_emoji_name.setText(TextUtils.isEmpty(data.getName()) ? data.getType1() : data.getName());
        ImageView iv_emoji_pic = holder.itemView.findViewById(R.id.iv_emoji_pic);
        Glide.with(context).load(data.getIcon()).into(iv_emoji_pic);
        // The listener is replaced on every bind, so a recycled row reports the position and bean
        // of its latest bind.
        holder.itemView.setOnClickListener(v -> {
            // itemCallBack comes from the base class and may be unset, in which case the tap does
            // nothing; the third argument is always -1 from here.
            if (itemCallBack != null) itemCallBack.onItemClick(position, data, -1);
        });
    }

    @Override
    public int getType() {
        return 5;
    }
}
