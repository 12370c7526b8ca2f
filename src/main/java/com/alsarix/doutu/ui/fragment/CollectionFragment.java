/*
 * Shows the user's collected emoji in a three-column grid, loaded in pages of thirty through
 * RecycleHelper, which calls onLoadMoreData. That method queries EmojiUtil.searchCollect and hands
 * the rows to showData. showData adds them to shown, rebuilds the adapter, toggles the empty view
 * on page 1, and reports the page's last row, or the end of data, back to the helper.
 * initializeView must run before initData, because initData uses the helper it creates.
 */
package com.alsarix.doutu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.ui.HomeActivity;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.utils.EmojiUtil;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;
import com.thl.thl_advertlibrary.helper.NewInterstitialAdvertHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CollectionFragment extends BaseAppFragment implements RefreshLoadListener<EmojiCollectBean> {
    RecycleHelper helper;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerAdapter adapter;
    LinearLayout ll_no_content;
    /** Every row shown so far (page 1 starts a new list). */
    List<EmojiCollectBean> shown = new ArrayList<>();
    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_list;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("收藏",true,"清空");
        ll_no_content=rootView.findViewById(R.id.ll_no_content);
        swipeRefreshLayout=rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView=rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The helper drives the swipe layout in both directions and calls back into this
        // fragment's RefreshLoadListener methods.
        helper = new RecycleHelper<>(this,swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);
        helper.mPageSize=30;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pub_title_menu) {
            // Every collected row is removed, so the reload from page 1 reaches showData with an
            // empty list, installs an empty adapter and shows ll_no_content.
            LitePal.deleteAll(EmojiCollectBean.class);
            initData();
        }else{
            // Any clicked view other than the title menu opens HomeActivity.
            startActivity(new Intent(getContext(), HomeActivity.class));
        }
    }

    @Override
    public void initData() {
        helper.onRefreshTop();
        loadNewAd();
    }

    // Only show the interstitial ad once the user has accepted the agreement
    private void loadNewAd() {
        // The stored value is unboxed with intValue, so the preference must hold an Integer.
        if (PreferenceConfig.getKeyValue("is_agreement", Integer.class).intValue() == 1) {
            new NewInterstitialAdvertHelper(new WeakReference<AppCompatActivity>((BaseAppActivity) getActivity()),"newinsert").loadNewInterstitialAd();
        }
    }

    @Override
    public void onLoadMoreData(EmojiCollectBean requestBean, int requesPage, int pageSize) {
        // requestBean is whatever the helper supplies; showData sets it as the helper's last model
        // after each non-empty page.
        List<EmojiCollectBean> collectBeans = EmojiUtil.searchCollect( requestBean, pageSize);
        showData( collectBeans, requesPage, pageSize);
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了",Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiCollectBean> data, int requesPage, int pageSize) {
        // Page 1 starts a fresh list so that a refresh does not show rows twice.
        if (requesPage == 1) shown = new ArrayList<>();
        shown.addAll(data);

        // A new adapter (over every page so far) and grid replace the current ones on page 1 (so a
        // cleared collection shows empty) and when rows arrived; an empty later page keeps the old adapter.
        if (data.size() > 0 || requesPage == 1) {
            ResourcePicAdapter picAdapter = new ResourcePicAdapter(shown, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View itemView, int position, EmojiBean object) {
                    // The cast requires the host activity to be a BaseAppActivity.
                    EmojiHelper.dealEmoji((BaseAppActivity) requireContext(),object);
                }
            });

            recyclerView.setAdapter(picAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        }

        if (requesPage==1){
            if (data.isEmpty()){
                ll_no_content.setVisibility(View.VISIBLE);
            }else{
                ll_no_content.setVisibility(View.GONE);
            }
        }
        // Only an empty page stops paging. For example, a page of 12 rows with a page size of 30
        // still sets the last model, and the next request returns 0 rows, which sets no-more and
        // makes the helper stop asking.
        if (data.isEmpty()){
            helper.setNoMore(true);
        } else {
            helper.setLastModel(data.get(data.size() - 1));
        }
        // Called on every path, so both the refresh and the load-more indicators finish whatever
        // the page held.
        helper.refreshComplete();
    }
}
