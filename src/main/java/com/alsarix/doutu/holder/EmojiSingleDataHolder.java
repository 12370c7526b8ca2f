/*
 * Wraps one emoji-package bean as an image tile of type 3 in the item_emoji layout. Binding loads
 * the bean's image URL into a fixed-size, center-cropped, rounded-corner image at immediate
 * priority and hides the title. A tap hands the bean to EmojiHelper.dealEmoji, together with the
 * bind context cast to BaseAppActivity.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsarix.doutu.R;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.util.GlideRoundTransform;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiPackageBean;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class EmojiSingleDataHolder extends RecyclerDataHolder<EmojiPackageBean> {
    boolean showtv_emoji_name;

    public EmojiSingleDataHolder(EmojiPackageBean emojiPackageBean, boolean showtv_emoji_name) {
        super(emojiPackageBean);
        this.showtv_emoji_name = showtv_emoji_name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new EmojiViewHolder(createView(context, parent, R.layout.item_emoji));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, EmojiPackageBean data) {
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        // Both sides read the x180 dimension, so the target is square.
        int width = context.getResources().getDimensionPixelSize(R.dimen.x180);
        int height = context.getResources().getDimensionPixelSize(R.dimen.x180);
        RequestOptions options;
        // The placeholder image shows while loading and stands in if the load fails;
        // GlideRoundTransform(10, 0) supplies the rounded corners.
        options = new RequestOptions().override(width, height)
                .placeholder(R.mipmap.ic_logo_tu7)
                .error(R.mipmap.ic_logo_tu7)
                .centerCrop()
                .priority(Priority.IMMEDIATE)// 优先级
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 缓存策略

                .override(width, height)
                .transform(new GlideRoundTransform(10, 0));

        // Loading through the application context keeps the request from being cleared with the
        // activity; with no disk cache, an image evicted from memory is fetched from its URL
        // again.
        Glide.with(context.getApplicationContext()).load(data.getF_ViewOutUrls())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(options)
                .into(viewHolder.iv_emoji_pic);
        viewHolder.tv_emoji_name.setVisibility(View.GONE);
        viewHolder.tv_emoji_name.setText(data.getF_Title());
        viewHolder.itemView.setOnClickListener((view) -> {
            // The context passed to bind must be a BaseAppActivity; otherwise the cast throws
            // ClassCastException when the tile is tapped, not when it is bound.
            EmojiHelper.dealEmoji((BaseAppActivity) context, data);
        });
    }

    @Override
    public int getType() {
        return 3;
    }

    public static class EmojiViewHolder extends RecyclerViewHolder {
        public ImageView iv_emoji_pic;
        public TextView tv_emoji_name;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            iv_emoji_pic = itemView.findViewById(R.id.iv_emoji_pic);
            tv_emoji_name = itemView.findViewById(R.id.tv_emoji_name);
        }
    }
}
