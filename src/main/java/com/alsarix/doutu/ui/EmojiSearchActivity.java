/*
 * Emoji search screen: a keyword is typed or tapped in the history or hot bar, and results fill a
 * three-column grid in pages. A search click hides the keyword panel and calls
 * helper.onRefreshTop. This activity is the RefreshLoadListener given to the RecycleHelper. Its
 * onLoadMoreData reads the input, adds the keyword to the comma-terminated "keys_of_history"
 * preference and calls HttpMethodUtils.searchEmoji with this activity. showData wraps each
 * EmojiBean in an EmojiDataHolder, replaces the grid on page 1 and appends to it on later pages.
 */
package com.alsarix.doutu.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.KeywordsSearchBar;
import com.alsarix.doutu.custom.KeywordsSearchListener;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.EmojiDataHolder;
import com.alsarix.doutu.holder.HotTextDataHolder;
import com.alsarix.doutu.holder.StringDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.HotKeysBean;
import com.thl.doutuframe.bean.base.BaseModel;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EmojiSearchActivity extends BaseAppActivity implements RefreshLoadListener<EmojiBean> {

    /**
     * Built last in initializeView, so onClick, initData and showData need initializeView to have
     * run first.
     */
    RecycleHelper helper;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the result holders. Page 1 replaces its contents and later pages append.
     */
    RecyclerAdapter adapter;

    EditText et_input_content;

    /**
     * Keyword taps in both bars call performClick on this view. That goes through onClick with
     * R.id.bt_search, so a tap acts exactly like a press of the search button.
     */
    Button bt_search;

//    关键词搜索View
    LinearLayout ll_search_keywords;
    /**
     * Filled from the "keys_of_history" preference. Its menu action clears that preference.
     */
    KeywordsSearchBar historySearchBar;
    /**
     * Filled by a hot-keys request each time the bar asks for data.
     */
    KeywordsSearchBar hotSearchBar;

    LinearLayout ll_no_content;
    TextView tv_no_content;


    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_search;
    }

    @Override
    public void initializeView() {
//        透明状态栏
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);

//        加载View
        ll_search_keywords = findViewById(R.id.ll_search_keywords);

        hotSearchBar = findViewById(R.id.sb_hot);
        historySearchBar = findViewById(R.id.sb_history);

        ll_no_content = findViewById(R.id.ll_no_content);
        tv_no_content = findViewById(R.id.tv_no_content);
        tv_no_content.setText("您可以试试搜索以下内容");

        et_input_content = findViewById(R.id.et_input_content);
        findViewById(R.id.bt_search).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        bt_search = findViewById(R.id.bt_search);

        recyclerView = findViewById(R.id.recycler_view);
        // Three columns, with one EmojiDataHolder per cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new RecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

//        初始化搜索关键词View
        initKeys();
        initHotKeys();

        // This activity is passed in as the listener, so the helper's paging reaches
        // onLoadMoreData and showData.
        helper = new RecycleHelper(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);

//        设置每页加载的数量
        helper.mPageSize = 30;
    }

    /**
     * Every click hides the keyword panel first, even cancel and back. Any other registered view,
     * here only the search button, restarts the results from the top.
     */
    @Override
    public void onClick(View v) {
//        处理点击事件
        ll_search_keywords.setVisibility(View.GONE);
        if(v.getId() == R.id.tv_cancel || v.getId() == R.id.btn_back){
            finish();
        }else{
            helper.onRefreshTop();
        }
    }

    @Override
    public void initData() {
//        初始化数据
        ll_no_content.setVisibility(View.GONE);
//        接受关键字词
        Intent intent = getIntent();

        // A caller can pass a "text" extra to prefill the input and search at once. Without it,
        // the screen waits for input.
        if(intent.hasExtra("text")){
            String text = intent.getStringExtra("text");
            et_input_content.setText(text);
            helper.onRefreshTop();
        }

    }

    /**
     * lastModel is not used. Paging relies only on page and pageSize.
     */
    @Override
    public void onLoadMoreData(EmojiBean lastModel, int page, int pageSize) {
//        加载更多数据
        String text = et_input_content.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            // Empty input skips the network. An empty page 1 shows the keyword panel and the
            // no-content view, clears the grid and marks the helper as having no more data.
            showData(new ArrayList<EmojiBean>(),page,pageSize);
        }else{
//            将关键字保存起来
            String historys = PreferenceConfig.getKeyValue("keys_of_history", String.class);
            // TextUtils.isEmpty is true for null. Without this step, string concatenation would
            // store the text "null" in front of the first keyword.
            if(TextUtils.isEmpty(historys)) historys = "";
            // History is one comma-terminated string. A keyword is appended only if the string
            // does not already hold it as a whole entry. With "cat,dog," stored, "do" is still added.
            if(!("," + historys).contains("," + text + ",")){
                historys += text+",";
                PreferenceConfig.setKeyValue("keys_of_history",historys);
            }
            // Results are expected back through this activity as the listener.
            HttpMethodUtils.searchEmoji(this,text,page,pageSize,this);
        }
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了",Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiBean> lists, int page, int pageSize) {
//        显示数据
        if(lists.isEmpty()){
            ll_search_keywords.setVisibility(View.VISIBLE);
        }else{
            ll_search_keywords.setVisibility(View.GONE);
        }

        List<RecyclerDataHolder> holders = new ArrayList<>();
        for(final EmojiBean bean:lists){
            RecyclerDataHolder<EmojiBean> holder = new EmojiDataHolder(bean);
            holder.setItemCallBack(new RecycleItemCallBack<EmojiBean>() {
                @Override
                public void onItemClick(int position, EmojiBean data, int clickType) {
                    EmojiHelper.dealEmoji(EmojiSearchActivity.this, data);
                }
            });
            holders.add(holder);
        }
        // An empty batch ends paging. No request is made for the next page.
        if(lists.isEmpty()){
            helper.setNoMore(true);
        }

        // The no-content view is only toggled on page 1. An empty later page leaves the items
        // already shown.
        if(page == 1){
            if(lists.isEmpty()){
                ll_no_content.setVisibility(View.VISIBLE);
            }else{
                ll_no_content.setVisibility(View.GONE);
            }
            adapter.setDataHolders(holders);
        }else{
            adapter.addDataHolders(holders);
        }
        // Called after the adapter is updated, whichever branch ran.
        helper.refreshComplete();
    }

    public void initKeys(){
        historySearchBar.setKeywordsListener(new KeywordsSearchListener() {
            @Override
            public void onMenuLick() {
                // Writes an empty string rather than removing the key, which showData treats the
                // same as no history.
                PreferenceConfig.setKeyValue("keys_of_history","");
            }

            @Override
            public void showData(RecyclerAdapter adapter) {
                String historys = PreferenceConfig.getKeyValue("keys_of_history", String.class);
                List<RecyclerDataHolder> holders = new ArrayList<>();
                if(!TextUtils.isEmpty(historys)){
                    // Java's split drops trailing empty strings, so "cat,dog," gives ["cat",
                    // "dog"] and the terminating comma adds no blank entry.
                    String tag[] = historys.split(",");
                    for(String key:tag){
                        RecyclerDataHolder<String> holder = new StringDataHolder(key);
                        holder.setItemCallBack(new RecycleItemCallBack<String>() {
                            @Override
                            public void onItemClick(int position, String data, int clickType) {
//                            执行继续搜索
                                et_input_content.setText(data);
                                // The tapped keyword then passes through onLoadMoreData again. It
                                // is already in history, so it is not stored twice.
                                bt_search.performClick();
                            }
                        });
                        holders.add(holder);
                    }
                }
                // Set even when the history is empty, so clearing the history also empties the
                // bar.
                adapter.setDataHolders(holders);
            }
        });
    }

    public void initHotKeys(){
        hotSearchBar.setKeywordsListener(new KeywordsSearchListener() {
            @Override
            public void showData(final RecyclerAdapter adapter) {
                HttpMethodUtils.searchHotKeys(EmojiSearchActivity.this, 0, 10, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseModel<List<HotKeysBean>> keys = new Gson().fromJson(response, new TypeToken<BaseModel<List<HotKeysBean>>>() {
                        }.getType());
                        // The hot list only changes on a success flag with non-null data. Any
                        // other reply leaves the earlier entries in place.
                        if(keys.isSuccess() && keys.getData() != null){
                            List<RecyclerDataHolder> holders = new ArrayList<>();
                            for(HotKeysBean key:keys.getData()) {
                                // Each entry shows and searches for its F_KeyWord text.
                                RecyclerDataHolder<String> holder = new HotTextDataHolder(key.F_KeyWord);
                                holder.setItemCallBack(new RecycleItemCallBack<String>() {
                                    @Override
                                    public void onItemClick(int position, String data, int clickType) {
//                            执行继续搜索
                                        et_input_content.setText(data);
                                        bt_search.performClick();
                                    }
                                });
                                holders.add(holder);
                            }
                            adapter.setDataHolders(holders);
                        }
                    }
                });
            }

            @Override
            public void onMenuLick() {

            }
        });
    }

}
