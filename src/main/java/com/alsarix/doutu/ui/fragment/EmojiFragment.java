// A paged grid of the emoji of one category (args key_type = F_Type, key_common = title, key_bundle = category type1).
package com.alsarix.doutu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.EmojiDataHolder;
import com.alsarix.doutu.holder.EmojiPackageDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends BaseAppFragment implements RefreshLoadListener<EmojiBean> {
    /**
     * F_Type filter sent to searchEmoji, read from key_type; 0 when the argument is missing.
     */
    private int type;
    /**
     * Category key passed unchanged to searchEmoji; may be null.
     */
    private String type1;
    private RecycleHelper<EmojiBean> helper;
    private RecyclerAdapter adapter;
    private LinearLayout ll_no_content;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_emoji;
    }

    @Override
    public void initializeView() {
        type = requireArguments().getInt("key_type", 0);
        type1 = requireArguments().getString("key_bundle");
        initPubTitleBar(requireArguments().getString("key_common"), true);
        ll_no_content = rootView.findViewById(R.id.ll_no_content);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // BOTH enables pulling at the top and at the bottom of the swipe layout; 30 is the page
        // size handed to onLoadMoreData.
        helper = new RecycleHelper<>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);
        helper.mPageSize = 30;
    }

    @Override
    public void initData() {
        // Starts the first load; showData treats page 1 as a full replacement of the grid.
        helper.onRefreshTop();
    }

    @Override
    public void onLoadMoreData(EmojiBean last, int page, int pageSize) {
        // The last shown bean goes along with the page number as a cursor, and this fragment is
        // the listener the results are reported to.
        HttpMethodUtils.searchEmoji(getContext(), type, page, pageSize, last, type1, this);
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了", Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiBean> data, int page, int pageSize) {
        // The response can arrive after the view is destroyed; without this check the adapter and
        // the empty view would be used with no view behind them.
        if (getView() == null) return;
        List<RecyclerDataHolder> holders = new ArrayList<>();
        for (EmojiBean bean : data) {
            // F_Type 2 rows get the package-style holder and ignore clicks; any other type is a
            // single emoji opened through EmojiHelper.
            RecyclerDataHolder<EmojiBean> holder = bean.getF_Type() == 2 ? new EmojiPackageDataHolder(bean) : new EmojiDataHolder(bean);
            holder.setItemCallBack(new RecycleItemCallBack<EmojiBean>() {
                @Override
                public void onItemClick(int position, EmojiBean emojiBean, int clickType) {
                    if (emojiBean.getF_Type() != 2) EmojiHelper.dealEmoji((BaseAppActivity) requireActivity(), emojiBean);
                }
            });
            holders.add(holder);
        }
        // Page 1 replaces the grid and decides the empty placeholder; later pages append and leave
        // the placeholder as it is.
        if (page == 1) {
            ll_no_content.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setDataHolders(holders);
        } else {
            adapter.addDataHolders(holders);
        }
        helper.refreshComplete();
        // An empty page ends paging; otherwise the last bean becomes the cursor for the next
        // onLoadMoreData call.
        if (data.isEmpty()) helper.setNoMore(true);
        else helper.setLastModel(data.get(data.size() - 1));
    }
}
