/*
 * Binds a list of emoji beans to RecyclerView rows. Each row loads the bean's image URL into a
 * square image through Glide and hides its title text. The adapter keeps the list it was given and
 * reads its size on each getItemCount call, so changes to that list show only after the caller
 * notifies the adapter. Taps and long presses go to two optional listeners, which are read when
 * the event happens, so they may be set before or after rows are bound.
 */
package com.alsarix.doutu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsarix.doutu.R;
import com.thl.doutuframe.bean.EmojiBean;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    private List<EmojiBean> emojiBeanList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Stores the caller's list itself, not a copy; a null list fails at the first getItemCount
     * call.
     */
    public EmojiAdapter(List<EmojiBean> emojiBeanList) {
        this.emojiBeanList = emojiBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, final int position) {
        final EmojiBean emojiBean = emojiBeanList.get(position);
        holder.tv_emoji_name.setText(emojiBean.getF_Title());
        holder.tv_emoji_name.setVisibility(View.GONE);
        // Both sides come from the same x180 dimension, so the image is decoded to a square; the
        // placeholder shows while loading and also when the load fails.
        int width = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.x180);
        int height = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.x180);
        RequestOptions options = new RequestOptions().override(width,height)
                .placeholder(R.mipmap.ic_logo_tu7)
                .error(R.mipmap.ic_logo_tu7);
        // Skipping the disk cache means an image dropped from memory is fetched from its URL again
        // when the row is rebound.
        Glide.with(holder.itemView.getContext()).load(emojiBean.getF_ViewOutUrls())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(options)
                .into(holder.iv_emoji_pic);
        // position and emojiBean are captured at bind time, so the listener reports the row as it
        // was last bound; the type argument is always -1 here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position,emojiBean,-1);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onItemLongClickListener!=null){
                    // This adapter only ever passes true as isCheck.
                    onItemLongClickListener.onItemCheck(position,emojiBean,true);
                }
                // Returning true consumes the long press, so on release the plain click listener
                // does not run as well.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return emojiBeanList.size();
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_emoji_name;
        public ImageView iv_emoji_pic;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_emoji_name = itemView.findViewById(R.id.tv_emoji_name);
            iv_emoji_pic = itemView.findViewById(R.id.iv_emoji_pic);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, EmojiBean emojiBean,int type);
    }

    public interface OnItemLongClickListener {
        void onItemCheck(int position,EmojiBean emojiBean, boolean isCheck);
    }
}
