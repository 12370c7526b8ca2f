/*
 * Wraps one emoji bean as a row of view type 1 for the RecyclerDataHolder framework.
 * onCreateViewHolder inflates the row and caches its two views. onBindViewHolder loads the bean's
 * image and wires click and long press to the inherited itemCallBack. It draws the same square,
 * title-hidden image row as EmojiAdapter, but sends events through the framework's callback
 * instead of adapter listeners.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsarix.doutu.R;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class EmojiDataHolder extends RecyclerDataHolder<EmojiBean> {


    public EmojiDataHolder(EmojiBean data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new EmojiViewHolder(createView(context, parent, R.layout.item_emoji));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, EmojiBean emojiBean) {
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        viewHolder.tv_emoji_name.setText(emojiBean.getF_Title());
        viewHolder.tv_emoji_name.setVisibility(View.GONE);
        // Width and height both read x180, giving a square target; Glide is given the application
        // context, so the load is not tied to the hosting activity's lifecycle.
        int width = context.getResources().getDimensionPixelSize(R.dimen.x180);
        int height = context.getResources().getDimensionPixelSize(R.dimen.x180);
        RequestOptions options = new RequestOptions().override(width, height)
                .placeholder(R.mipmap.ic_logo_tu7)
                .error(R.mipmap.ic_logo_tu7);
        Glide.with(context.getApplicationContext()).load(emojiBean.getF_ViewOutUrls())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(options)
                .into(viewHolder.iv_emoji_pic);
        viewHolder.itemView.setOnClickListener((view) -> {
            // Reports the position from this bind and the same bean, with -1 as the type.
            itemCallBack.onItemClick(position, emojiBean, -1);
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemCallBack.onItemCheck(position, emojiBean, true);
                // Consuming the long press keeps the plain click callback from firing too on release.
                return true;
            }
        });
    }

    @Override
    public int getType() {
        // Distinct from the 2, 3, 6 and 7 returned by the other holders in this package, each of
        // which binds its own view holder class.
        return 1;
    }

    public static class EmojiViewHolder extends RecyclerViewHolder {
        public TextView tv_emoji_name;
        public ImageView iv_emoji_pic;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            tv_emoji_name = itemView.findViewById(R.id.tv_emoji_name);
            iv_emoji_pic = itemView.findViewById(R.id.iv_emoji_pic);
        }
    }
}
