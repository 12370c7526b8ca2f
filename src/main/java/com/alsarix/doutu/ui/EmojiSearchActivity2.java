/*
 * Emoji search screen that runs each search as one request for 40 results, shown in a vertical
 * list. A search click reads the input and adds a new keyword to the comma-terminated
 * "keys_of_history" preference. It then calls HttpMethodUtils.searchEmoji with this activity for
 * page 1, and after that calls helper.onRefreshTop. onLoadMoreData makes no request and only tells
 * the helper there is no more data. showData uses an EmojiPackageDataHolder for beans whose F_Type
 * is 2 and an EmojiDataHolder for all others. Only the others are opened through EmojiHelper.
 * History and hot keyword taps fill the input and press the search button.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.KeywordsSearchBar;
import com.alsarix.doutu.custom.KeywordsSearchListener;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.EmojiDataHolder;
import com.alsarix.doutu.holder.EmojiPackageDataHolder;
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

public class EmojiSearchActivity2 extends BaseAppActivity implements RefreshLoadListener<EmojiBean> {

    /**
     * Built last in initializeView, so onClick, initData and showData depend on initializeView
     * having run.
     */
    RecycleHelper helper;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the result holders. Page 1 replaces the list and any other page appends.
     */
    RecyclerAdapter adapter;

    EditText et_input_content;

    /**
     * Keyword taps call performClick on this view, so they follow the same onClick path as a real
     * press.
     */
    Button bt_search;

//    关键词搜索View
    LinearLayout ll_search_keywords;
    /**
     * Shows the "keys_of_history" preference. Its menu action clears it.
     */
    KeywordsSearchBar historySearchBar;
    /**
     * Shows keywords fetched from the hot-keys request.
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
        // One result per row. Package and single emoji holders share this list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

//        初始化搜索关键词View
        initKeys();
        initHotKeys();

        // This activity is the listener, so the helper's load requests reach onLoadMoreData, which
        // only ends paging.
        helper = new RecycleHelper(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTH);

//        设置每页加载的数量
        helper.mPageSize = 30;
    }

    /**
     * Every click hides the keyword panel first. Cancel and back finish the screen, and any other
     * registered view runs the search.
     */
    @Override
    public void onClick(View v) {
//        处理点击事件
        ll_search_keywords.setVisibility(View.GONE);
        if(v.getId() == R.id.tv_cancel || v.getId() == R.id.btn_back){
            finish();
        }else{
            String text = et_input_content.getText().toString().trim();
            if(TextUtils.isEmpty(text)){
                // Empty input sends nothing. It calls showData as an empty page 1, which clears
                // the list, shows the keyword panel and the no-content view, and sets no-more.
                showData(new ArrayList<EmojiBean>(),1,40);
            }else{
//            将关键字保存起来
                String historys = PreferenceConfig.getKeyValue("keys_of_history", String.class);
                // TextUtils.isEmpty covers null, so a missing preference starts as "" instead of
                // being concatenated as "null".
                if(TextUtils.isEmpty(historys)) historys = "";
                // A keyword is appended only if the stored history does not already hold it as a
                // whole entry. With "cat,dog," stored, "do" is still added.
                if(!("," + historys).contains("," + text + ",")){
                    historys += text+",";
                    PreferenceConfig.setKeyValue("keys_of_history",historys);
                }
                // The request always asks for page 1 with 40 items. Results are expected back
                // through this activity as the listener.
                HttpMethodUtils.searchEmoji(this,text,1,40,this);
            }
            // Runs in both branches, after the request has been sent or the empty result shown.
            helper.onRefreshTop();
        }
    }

    @Override
    public void initData() {
//        初始化数据
        ll_no_content.setVisibility(View.GONE);
//        接受关键字词
        Intent intent = getIntent();

        // This path sends the search straight away. The keyword is not added to history here,
        // unlike a button click.
        if(intent.hasExtra("text")){
            String text = intent.getStringExtra("text");
            et_input_content.setText(text);
            HttpMethodUtils.searchEmoji(this,text,1,40,this);
            // Same order as onClick: the request first, then the helper refresh.
            helper.onRefreshTop();
        }

    }

    @Override
    public void onLoadMoreData(EmojiBean lastModel, int page, int pageSize) {
//        搜索结果只加载一次，不再加载更多
        helper.setNoMore(true);
    }

    @Override
    public void noMoreData() {
        // Shown when the helper reports there is nothing more to load.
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
            RecyclerDataHolder<EmojiBean> holder;
            // F_Type 2 selects the package holder. Every other value, including unknown ones, gets
            // the single-emoji holder.
            if(bean.getF_Type() == 2){
                holder = new EmojiPackageDataHolder(bean);
            }else{
                holder = new EmojiDataHolder(bean);
            }
            holder.setItemCallBack(new RecycleItemCallBack<EmojiBean>() {
                @Override
                public void onItemClick(int position, EmojiBean data, int clickType) {
                    // Type 2 items are built with this callback too, but a tap on them does
                    // nothing here.
                    if(data.getF_Type() != 2){
                        EmojiHelper.dealEmoji(EmojiSearchActivity2.this, data);
                    }
                }
            });
            holders.add(holder);
        }


        // The no-content view is only updated on page 1. Later pages never hide or show it.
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
        helper.refreshComplete();
        // Runs after refreshComplete. An empty batch ends paging, and otherwise the last bean
        // becomes the helper's last model; with 40 results that is lists.get(39).
        if(lists.isEmpty()){
            helper.setNoMore(true);
        }else{
            helper.setLastModel(lists.get(lists.size()-1));
        }
    }

    public void initKeys(){
        historySearchBar.setKeywordsListener(new KeywordsSearchListener() {
            @Override
            public void onMenuLick() {
                // Stores an empty string, which showData reads as no history.
                PreferenceConfig.setKeyValue("keys_of_history","");
            }

            @Override
            public void showData(RecyclerAdapter adapter) {
                String historys = PreferenceConfig.getKeyValue("keys_of_history", String.class);
                List<RecyclerDataHolder> holders = new ArrayList<>();
                if(!TextUtils.isEmpty(historys)){
                    // split drops trailing empty strings, so "cat,dog," gives two entries and no
                    // blank one.
                    String tag[] = historys.split(",");
                    for(String key:tag){
                        RecyclerDataHolder<String> holder = new StringDataHolder(key);
                        holder.setItemCallBack(new RecycleItemCallBack<String>() {
                            @Override
                            public void onItemClick(int position, String data, int clickType) {
//                            执行继续搜索
                                et_input_content.setText(data);
                                // onClick re-stores the keyword only if it is missing, so a
                                // history tap never adds a duplicate.
                                bt_search.performClick();
                            }
                        });
                        holders.add(holder);
                    }
                }
                // Set even with no history, so a cleared history empties the bar.
                adapter.setDataHolders(holders);
            }
        });
    }

    public void initHotKeys(){
        hotSearchBar.setKeywordsListener(new KeywordsSearchListener() {
            @Override
            public void showData(final RecyclerAdapter adapter) {
                HttpMethodUtils.searchHotKeys(EmojiSearchActivity2.this, 0, 10, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseModel<List<HotKeysBean>> keys = new Gson().fromJson(response, new TypeToken<BaseModel<List<HotKeysBean>>>() {
                        }.getType());
                        // Only a success flag with non-null data replaces the entries.
                        if(keys.isSuccess() && keys.getData() != null){
                            List<RecyclerDataHolder> holders = new ArrayList<>();
                            for(HotKeysBean key:keys.getData()) {
                                // The label and the text searched on tap are both F_KeyWord.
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
