/*
 * Shows one emoji listing screen: the title comes from the type passed to openActivity, a
 * horizontal strip lists categories fetched from the server, and a three-column grid shows the
 * emojis of the chosen category. initData builds the grid and its RecycleHelper and then calls
 * searchEmoji, whose reply fills the strip with type 1 categories only. Tapping a category stores
 * its vip flag globally, sets the type and title fields and asks the helper for a top refresh;
 * onLoadMoreData passes those fields to HttpMethodUtils.searchEmoji with this activity as the
 * listener, and showData turns each page into grid cells.
 */
package com.alsarix.doutu.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.google.gson.Gson;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.MoodTypeAdapter;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.data.AnimalCategory;
import com.alsarix.doutu.data.ApiResponse;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.EmojiDataHolder;
import com.alsarix.doutu.holder.EmojiPackageDataHolder;
import com.alsarix.doutu.myinterface.MyItemDecoration;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.utils.AESEncrypUtil;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.framework.common.FragmentCacheManager;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;
import com.thl.thl_advertlibrary.helper.InterBannerAdvertHelper;
import com.thl.utils.PackageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表情最新 表情模板 最新套图
 */
public class DoutuActivity extends BaseAppActivity implements RefreshLoadListener<EmojiBean> {

    RelativeLayout rl_content;

    InterBannerAdvertHelper advertHelper;

    private FragmentCacheManager fragmentCacheManager;

    /**
     * Indexed by emojiType in initData, so key_type must be 0, 1 or 2; any other value throws
     * there.
     */
    private String[] titles = {"最新表情", "表情模板" , "最新套图"};
    int emojiType;
    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        fragmentCacheManager = new FragmentCacheManager();
        // Binds fragment switching to the fl_content container.
        fragmentCacheManager.setUp(this, R.id.fl_content);
        // item_content is the horizontal category strip, separate from the
        // recycler_view grid.
        item_content = findViewById(R.id.item_content);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        ll_no_content = findViewById(R.id.ll_no_content);
        tv_no_content = findViewById(R.id.tv_no_content);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);

        // A missing extra gives 0, the first title.
        emojiType = intent.getIntExtra("key_type", 0);

    }

    private RecyclerView item_content;

    /**
     * type selects the screen title; initParams reads it back under the same key_type name.
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, DoutuActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initPubTitleBar(titles[emojiType]);
        helper = new RecycleHelper<>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTTOM);
        // Page size set on the helper, 40 items per page.
        helper.mPageSize = 40;
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        adapter = new RecyclerAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);
        // Only the category strip is requested here; the grid is filled later through the helper.
        searchEmoji();
    }

    /**
     * Search inputs read by onLoadMoreData: 0 and null at start, then 1 and the tapped category's
     * type1 name.
     */
    int type = 0;
    String title = null;

    @Override
    protected void onResume() {
        super.onResume();

    }

    RecycleHelper helper;
    RecyclerAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_doutu;
    }

    /*搜索表情*/
    public void searchEmoji() {

        // The category request is built by hand: package name, channel and version code go into a
        // JSON object, which is encrypted with AESEncrypUtil under a fixed key and posted as the
        // form field stringEntity along with code 1.
        String url = HttpMethodUtils.GENERAL_HOST + "/Browser/DoutuApi/Doututype";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package", PackageUtil.getPackageName(getApplicationContext()));
            jsonObject.put("channel", PackageUtil.getChannelName(getApplicationContext(), "UMENG_CHANNEL"));
            jsonObject.put("version", PackageUtil.getVersionCode(getApplicationContext()));
        } catch (JSONException e) {
            // A failed put leaves the object with the fields written before it, and the request is
            // still sent.
            e.printStackTrace();
        }

        OkHttpUtils.post()
                .url(url)
                .addParams("stringEntity", AESEncrypUtil.Encrypt(jsonObject.toString(), "YOUR_AES_KEY_16B"))
                .addParams("code", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onError: "+e.getMessage() );
                    }
                    @Override
                    public void onResponse(final String response, int id) {
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onResponse: "+response );
                        // The reply is bound as plain JSON to ApiResponse; no decryption runs on
                        // it.
                        ApiResponse baseModel = new Gson().fromJson(response, ApiResponse.class);
                        // An empty body or a reply without data leaves the strip empty.
                        if (baseModel == null || baseModel.getData() == null) return;
                        // Only categories whose type is 1 go into the strip; all others in the
                        // reply are dropped.
                        List<AnimalCategory> type1Categories = new ArrayList<>();
                        for (AnimalCategory animalCategory : baseModel.getData()) {
                            if (animalCategory.getType()==1){
                                type1Categories.add(animalCategory);
                            }
                        }
                        MoodTypeAdapter categorySearchAdapter = new MoodTypeAdapter(0, type1Categories, new ItemDataOnClick<AnimalCategory>() {
                            @Override
                            public void itemChoose(View v, int position, AnimalCategory entityDao) {

                                AppDisposition _this = AppDisposition.INSTANCE;
                                int vip = entityDao.getVip();
                                // Any nonzero vip value counts as a vip category; the flag lives
                                // globally in AppDisposition, not per screen.
                                _this.setIsvip(vip != 0);
                                type = 1;
                                title = entityDao.getType1();

                                // type and title are set before the refresh so the next
                                // onLoadMoreData searches this category.
                                helper.onRefreshTop();
                                Toast.makeText(getApplicationContext(), "数据加载中请稍后", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // item_content is null when the layout has no such view, and then
                        // the strip is skipped.
                        if (item_content!=null) {
                            item_content.setAdapter(categorySearchAdapter);
                            item_content.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                            item_content.addItemDecoration(new MyItemDecoration(15, 0, 15, 0));
                        }


                    }
                });

    }


    @Override
    public void onLoadMoreData(EmojiBean bean, int page, int pageSize) {
        //表情最新 表情模板 最新套图
        HttpMethodUtils.searchEmoji(getApplicationContext(), type, page, pageSize, bean, title, this);
        // These run as soon as searchEmoji returns, not when its results arrive, and
        // setNoMore(true) marks the list as finished after this request.
        helper.refreshComplete();
        helper.setNoMore(true);
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了", Toast.LENGTH_SHORT);
    }

    LinearLayout ll_no_content;
    TextView tv_no_content;

    @Override
    public void showData(List<EmojiBean> data, int page, int pageSize) {
        // Shuffles the given list in place, so cell order and the last model saved below follow
        // the shuffled order, not the server's.
        Collections.shuffle(data);
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        if (data.size() > 0) {
            //有数据
            EmojiBean emojiBean = data.get(0);
            // Only the first item decides: when it is not a package (F_Type 2), the grid's adapter
            // is replaced by a ResourcePicAdapter over this page.
            if (emojiBean.getF_Type() != 2) {
                //不是表情包 就是单独的图片
                ResourcePicAdapter resourcePicAdapter = new ResourcePicAdapter(data, new ItemDataOnClick<EmojiBean>() {
                    @Override
                    public void itemChoose(View v, int position, EmojiBean bean) {
                        //处理表情
                        EmojiHelper.dealEmoji(DoutuActivity.this, bean);
                    }
                });
                recyclerView.setAdapter(resourcePicAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

            }
        }
        for (EmojiBean emojiBean : data) {
            RecyclerDataHolder<EmojiBean> emojiBeanRecyclerDataHolder = null;
            // Packages (F_Type 2) get a package cell, everything else a single emoji cell.
            if (emojiBean.getF_Type() == 2) {
                emojiBeanRecyclerDataHolder = new EmojiPackageDataHolder(emojiBean);
            } else {
                emojiBeanRecyclerDataHolder = new EmojiDataHolder(emojiBean);
            }
            emojiBeanRecyclerDataHolder.setItemCallBack(new RecycleItemCallBack<EmojiBean>() {
                @Override
                public void onItemClick(int position, EmojiBean emojiBean, int viewId) {
                    // Taps on package cells are ignored here; single emojis go to EmojiHelper.
                    if (emojiBean.getF_Type() != 2) {
                        //处理
                        EmojiHelper.dealEmoji(DoutuActivity.this, emojiBean);

                    }
                }
            });
            dataHolders.add(emojiBeanRecyclerDataHolder);
        }

        // Page 1 replaces the holders of the RecyclerAdapter built in initData and toggles the
        // empty notice; later pages append to it.
        if (page == 1) {
            if (data.isEmpty()) {
                ll_no_content.setVisibility(View.VISIBLE);
            } else {
                ll_no_content.setVisibility(View.GONE);
            }
            //http 请求的数据
            adapter.setDataHolders(dataHolders);
        } else {
            adapter.addDataHolders(dataHolders);
        }

        helper.refreshComplete();


        // An empty page ends paging; otherwise the page's last item is stored as the helper's last
        // model.
        if (data.isEmpty()) {
            helper.setNoMore(true);
        } else {
            helper.setLastModel(data.get(data.size() - 1));
        }

    }

}
