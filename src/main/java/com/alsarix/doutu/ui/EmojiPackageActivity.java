/*
 * Lists the emojis of one package in a three-column grid. openActivity passes the package bean as
 * a serializable extra, initParams reads it back, and initData sets the title from it and asks the
 * RecycleHelper for a top refresh. Each onLoadMoreData call reads a page from EmojiUtil and hands
 * it straight to showData, which adds it to the shown list and rebuilds the grid adapter over
 * everything loaded so far.
 */
package com.alsarix.doutu.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.helper.EmojiHelper;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiPackageBean;
import com.thl.doutuframe.utils.EmojiUtil;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class EmojiPackageActivity extends BaseAppActivity implements RefreshLoadListener<EmojiPackageBean> {

    public static void openActivity(Context context, EmojiBean homeEmojiBean) {

        // A null bean starts nothing, since initData reads the bean without a check.
        if (homeEmojiBean != null) {
            Intent intent = new Intent(context, EmojiPackageActivity.class);
            intent.putExtra("key_common", homeEmojiBean);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        // Null when the activity is started without the extra, and initData then throws.
        emojiBean = (EmojiBean) intent.getSerializableExtra("key_common");
    }

    EmojiBean emojiBean;

    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        ll_no_content = findViewById(R.id.ll_no_content);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
        // BOTH lets the helper take both pull directions; 30 items per page.
        helper = new RecycleHelper<>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);
        helper.mPageSize = 30;
    }

    RecycleHelper helper;
    RecyclerAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_no_content;
    /** Every member shown so far (page 1 starts a new list). */
    List<EmojiPackageBean> shown = new ArrayList<>();

    @Override
    public void initData() {
        super.initPubTitleBar(emojiBean.getF_Title());
        helper.onRefreshTop();
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_list;
    }

    @Override
    public void onLoadMoreData(EmojiPackageBean last, int currentPage, int pageSize) {
        // The page is read and shown in the same call, on the calling thread, with last taken from
        // the previous page.
        showData(EmojiUtil.searchEmojiPackageBean(true, emojiBean.getF_Id(), last, pageSize), currentPage, pageSize);

    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了", Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiPackageBean> data, int currentPage, int pageSize) {
        //列表数据
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        // Example: page 1 returns 30 items, so shown holds 30; page 2 returns 12, so shown holds
        // 42 and the new adapter lists all 42.
        if (currentPage == 1) shown = new ArrayList<>();
        shown.addAll(data);

        // Each non-empty page replaces the grid's adapter with one that holds every page so far.
        if (data.size() > 0) {
            //有数据

            ResourcePicAdapter resourcePicAdapter = new ResourcePicAdapter(shown, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View v, int position, EmojiBean bean) {
                    //处理表情
                    EmojiHelper.dealEmoji(EmojiPackageActivity.this, bean);

                }
            });
            // An empty page keeps the old adapter, so earlier pages stay on screen.
            recyclerView.setAdapter(resourcePicAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        }
        // An empty page ends paging; otherwise its last item is stored as the helper's last model.
        if (data.isEmpty()){
            helper.setNoMore(true);
        } else {
            helper.setLastModel(data.get(data.size() - 1));
        }

        // Only page 1 toggles the empty notice.
        if (currentPage == 1) {
            //http 请求的数据
            if (data.isEmpty()) {
                ll_no_content.setVisibility(View.VISIBLE);
            } else {
                ll_no_content.setVisibility(View.GONE);
            }
            adapter.setDataHolders(dataHolders);
        } else {
            adapter.addDataHolders(dataHolders);

        }
        // Runs after the grid is updated, ending the helper's loading state for this page.
        helper.refreshComplete();


    }
}
