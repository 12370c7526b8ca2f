/*
 * Wraps one emoji bean as a package row of type 2. The row has a title, a tappable header that
 * opens EmojiPackageActivity for the bean, and a horizontal strip of the package's emojis, looked
 * up by the bean's id through EmojiUtil. Each bind builds a fresh ResourcePicAdapter for the
 * strip, and its picture taps are forwarded to the inherited itemCallBack.
 */
package com.alsarix.doutu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.myinterface.MyItemDecoration;
import com.alsarix.doutu.ui.EmojiPackageActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiPackageBean;
import com.thl.doutuframe.utils.EmojiUtil;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

import java.util.List;

public class EmojiPackageDataHolder extends RecyclerDataHolder<EmojiBean> {

    public EmojiPackageDataHolder(EmojiBean data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new EmojiViewHolder(createView(context, parent, R.layout.item_emoji_package));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, EmojiBean data) {
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        viewHolder.tv_name.setText(data.getF_Title());
        // The lookup returns its list directly, so it runs synchronously on each bind, before the
        // strip is filled.
        List<EmojiPackageBean> emojiPackageBeans = EmojiUtil.searchEmojiPackageBean(true, data.getF_Id(), null, 36);
        // An empty result clears the strip, so a reused row shows no emojis of its former package.
        if (emojiPackageBeans.size() > 0) {
            // The position and bean passed on belong to the tapped picture within the strip,
            // because the listener's own parameters shadow the row's position and bean.
            viewHolder.recyclerView.setAdapter(new ResourcePicAdapter(emojiPackageBeans, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View view, int position, EmojiBean data) {
                    itemCallBack.onItemClick(position, data, -1);
                }
            }));
        } else {
            viewHolder.recyclerView.setAdapter(null);
        }
        // Opens the package screen with this row's bean, using the context given to this bind.
        viewHolder.iv_title.setOnClickListener((view) -> {
            EmojiPackageActivity.openActivity(context, data);
        });
    }

    @Override
    public int getType() {
        return 2;
    }

    public static class EmojiViewHolder extends RecyclerViewHolder {

        public TextView tv_name;
        public RecyclerView recyclerView;
        public LinearLayout iv_title;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            iv_title = itemView.findViewById(R.id.iv_title);
            // The layout manager and item decoration are set once, when the view holder is built,
            // so a recycled row reuses them and no extra decoration is stacked on each bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 35, 0));
        }
    }
}
