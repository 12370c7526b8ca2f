/*
 * Lists the emojis the user has made, read from the LitePal table of EmojiMakeBean, in a
 * three-column grid, 30 rows per page. RecycleHelper receives this fragment as its
 * RefreshLoadListener and calls onLoadMoreData to fetch a page. onLoadMoreData queries LitePal and
 * passes the rows to showData. showData adds them to shown, rebuilds the adapter, and tells the
 * helper when the data has run out. The title bar's clear action deletes every row and reloads
 * from the top.
 */
package com.alsarix.doutu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.helper.EmojiHelper;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiMakeBean;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;
import com.thl.thl_advertlibrary.dialog.PermissionExplainDialog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MakeFragment extends BaseAppFragment implements RefreshLoadListener<EmojiMakeBean> {

    RecycleHelper helper;
    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_list;
    }
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_no_content;
    TextView tv_no_content;
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    /** Every row shown so far (page 1 starts a new list). */
    List<EmojiMakeBean> shown = new ArrayList<>();
    @Override
    public void initializeView() {
        // Sets the title and shows "清空" as the menu text; a tap on it reaches onClick as
        // R.id.pub_title_menu.
        super.initPubTitleBar("我的制作", true, "清空");
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ll_no_content = rootView.findViewById(R.id.ll_no_content);
        tv_no_content = rootView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("您还未制作，快去制作自己的表情包吧");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // BOTH lets the list load data from either end, and the helper calls back into this
        // fragment through RefreshLoadListener.
        helper = new RecycleHelper<>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);
        // With 30 rows per page, page 3 reads rows 60 to 89.
        helper.mPageSize = 30;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pub_title_menu) {
            // Every stored EmojiMakeBean row is deleted before the reload, so page 1 comes back
            // empty and the empty view is shown.
            LitePal.deleteAll(EmojiMakeBean.class);
            initData();
        }
    }

    @Override
    public void initData() {
        // Any open permission dialog is closed and dropped before the list reloads.
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
            permissionExplainDialog = null;
        }
        helper.onRefreshTop();
    }

    private PermissionExplainDialog permissionExplainDialog;

    @Override
    public void onBack() {
        super.onBack();
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
            permissionExplainDialog = null;
        }
    }

    @Override
    public void onLoadMoreData(EmojiMakeBean lastModel,int page, int pageSize) {
        // Page n holds rows (n - 1) * pageSize onwards.
        List<EmojiMakeBean> emojiBeans = LitePal.limit(pageSize).offset((page - 1) * pageSize).find(EmojiMakeBean.class);
        // showData runs straight away with the same page number, even when the query returns no
        // rows.
        showData(emojiBeans, page, pageSize);
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了",Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiMakeBean> data, int page, int pageSize) {
        // Page 1 starts a fresh list, so a refresh drops the rows shown earlier.
        if (page == 1) shown = new ArrayList<>();
        shown.addAll(data);
        // Page 1 (so an emptied list shows empty) and non-empty data replace the adapter with a
        // ResourcePicAdapter over every page so far and reset the grid to three columns.
        if (data.size()>0 || page == 1){
            recyclerView.setAdapter(new ResourcePicAdapter(shown, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View itemView, int position, EmojiBean emojiBean) {
                    // The cast requires the host context to be a BaseAppActivity; any other
                    // context throws ClassCastException.
                    EmojiHelper.dealEmoji((BaseAppActivity) requireContext(),emojiBean);
                }
            }));
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),3));
        }

        // Only an empty page marks the end. A short page, such as 12 of 30 rows, does not, so one
        // more load runs and returns nothing before loading stops.
        if (data.isEmpty()){
            helper.setNoMore(true);
        }
        // Only page 1 decides whether the empty view is shown.
        if (page==1){
            if (data.isEmpty()){
                ll_no_content.setVisibility(View.VISIBLE);
            }else{
                ll_no_content.setVisibility(View.GONE);
            }
        }
        // The helper is told that loading has finished on every path, including empty pages.
        helper.refreshComplete();
    }
}
