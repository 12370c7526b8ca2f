/*
 * Builds the emoji browsing screen: a search bar, five fixed hot-search chips and a horizontal
 * keyword row that each open EmojiSearchActivity2, a horizontal category strip filled from the
 * Doututype endpoint, and a vertical emoji list paged through RecycleHelper. Tapping a category
 * stores its type and type1 in the type and title fields and calls helper.onRefreshTop.
 * onLoadMoreData passes type and title to HttpMethodUtils.searchEmoji with this fragment as
 * listener, and pages are drawn in showData. initializeView must run before initData, because the
 * helper is built over swipeRefreshLayout. Each MessageEvent on EventBus reloads the strip in the
 * alternate adapter mode.
 */
package com.alsarix.doutu.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.google.gson.Gson;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.KeyWordsAdapter;
import com.alsarix.doutu.adapter.MoodTypeAdapter;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.data.AnimalCategory;
import com.alsarix.doutu.data.ApiResponse;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.EmojiDataHolder;
import com.alsarix.doutu.holder.EmojiPackageDataHolder;
import com.alsarix.doutu.myinterface.MessageEvent;
import com.alsarix.doutu.myinterface.MyItemDecoration;
import com.alsarix.doutu.ui.EmojiSearchActivity2;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.utils.AESEncrypUtil;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.framework.common.FragmentCacheManager;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own RefreshLoadListener for EmojiBean: RecycleHelper asks for pages through
 * onLoadMoreData, and the pages are rendered in showData.
 */
public class EmojiSuitFragment extends BaseAppFragment implements RefreshLoadListener<EmojiBean> {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_emoji_suit;
    }

    /**
     * Horizontal keyword row; unlike the category strip, it is null-checked before any setup.
     */
    private RecyclerView item_content1;

    private String[] titles = {"最新表情", "表情模板", "最新套图"};

    private InterBannerAdvertHelper advertHelper;

    /**
     * Horizontal category strip; its adapter is replaced whenever a Doututype reply arrives.
     */
    private RecyclerView item_content;




    private FragmentCacheManager fragmentCacheManager;


    @Override
    public void initializeView() {
        // Pairs with the unregister call in onDestroy; between the two, each MessageEvent triggers
        // searchEmojiSheJI.
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.ll_search).setOnClickListener(this);

        item_content = rootView.findViewById(R.id.item_content);

        item_content1 = rootView.findViewById(R.id.item_content1);

        fragmentCacheManager = new FragmentCacheManager();
        fragmentCacheManager.setUp(this, R.id.fl_content);

        // Each of the five hot chips sends a fixed query in the "text" extra, the same key the
        // keyword row fills with the tapped keyword; the ll_search click sends no extra.
        rootView.findViewById(R.id.hot_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", "搞笑表情包");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.hot_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", "来啰表情包");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.hot_text3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", "你好表情包");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.hot_text4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", "摆烂表情包");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.hot_text5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", "点赞表情包");
                startActivity(intent);
            }
        });

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ll_no_content = rootView.findViewById(R.id.ll_no_content);
        // The main list scrolls vertically, while both upper rows scroll horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);


        // The keyword row has its own adapter; the adapter field keeps the RecyclerAdapter that
        // showData fills.
        KeyWordsAdapter keyWordsAdapter = new KeyWordsAdapter(Arrays.asList(keywords), new ItemDataOnClick<String>() {
            @Override
            public void itemChoose(View view, int position, String data) {
                Intent intent = new Intent(getContext(), EmojiSearchActivity2.class);
                intent.putExtra("text", data);
                startActivity(intent);
            }
        });

        if (item_content1!=null){
            item_content1.setAdapter(keyWordsAdapter);
            item_content1.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
            item_content1.addItemDecoration(new MyItemDecoration(15,10,0,10));

        }


        // Only layout and spacing are set here; the adapter comes later from a Doututype response,
        // so the strip stays empty until then and after any request error.
        item_content.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
        item_content.addItemDecoration(new MyItemDecoration(15,0,15,0));



    }

    @Override
    public void initData() {
        super.initData();
        // searchEmoji only starts an asynchronous request, so the helper below exists before any
        // category tap can call helper.onRefreshTop.
        searchEmoji();

        helper = new RecycleHelper<EmojiBean>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTTOM);
        // The page size is set on the helper before any category tap can start a load.
        helper.mPageSize = 400;
    }

    /**
     * Only categories whose getType equals this value enter the strip, and the same value is
     * copied into type when one of them is tapped.
     */
    private int emojiType = 2;

    /**
     * Loads the category list from Doututype and binds it to the horizontal item_content row.
     * searchEmojiSheJI repeats this request and differs only in the first MoodTypeAdapter
     * argument, 0 here and 1 there.
     */
    public void searchEmoji() {

        String url = HttpMethodUtils.GENERAL_HOST + "/Browser/DoutuApi/Doututype";
        // The body is the package name, channel and version code as JSON, encrypted by
        // AESEncrypUtil and sent in the stringEntity form field next to code=1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package", PackageUtil.getPackageName(requireActivity()));
            jsonObject.put("channel", PackageUtil.getChannelName(requireActivity(), "UMENG_CHANNEL"));
            jsonObject.put("version", PackageUtil.getVersionCode(requireActivity()));
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with the fields already
            // added.
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity", AESEncrypUtil.Encrypt(jsonObject.toString(), "YOUR_AES_KEY_16B"))
                .addParams("code", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, so the strip keeps its previous adapter, or stays empty
                // if it had none.
                Log.d(HttpMethodUtils.TAG, "searchEmoji: onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(HttpMethodUtils.TAG, "searchEmoji: onResponse: " + response);
                ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
                // An empty body or a reply without data leaves the strip empty.
                if (apiResponse == null || apiResponse.getData() == null) return;
                // Example: if the data types are 1, 2, 2, 3, only the two type-2 entries are kept,
                // in reply order, so an adapter position indexes type2Data directly.
                List<AnimalCategory> type2Data = new ArrayList<>();
                for (AnimalCategory item : apiResponse.getData()) {
                    if (item.getType() == emojiType) {
                        type2Data.add(item);
                    }
                }

                MoodTypeAdapter itemAdapter = new MoodTypeAdapter(0, type2Data, new ItemDataOnClick<AnimalCategory>() {
                    @Override
                    public void itemChoose(View view, int position, AnimalCategory data) {
                        // The category's vip flag, where any nonzero value counts as true, is
                        // stored globally in AppDisposition before the load starts.
                        AppDisposition.INSTANCE.setIsvip(data.getVip() != 0);
                        type = emojiType;
                        // type and title are the inputs onLoadMoreData forwards, so they must be
                        // set before onRefreshTop.
                        title = type2Data.get(position).getType1();
                        helper.onRefreshTop();
                        Toast.makeText(requireContext(), "数据加载中请稍后", Toast.LENGTH_SHORT).show();
                    }
                });

                if (item_content != null) {
                    item_content.setAdapter(itemAdapter);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is routed here; it opens the search screen with no text extra.
        if (v.getId() == R.id.ll_search) {
            startActivity(new Intent(getContext(), EmojiSearchActivity2.class));
        }

    }


    RecyclerAdapter adapter;


    /**
     * title is null and type is 0 until the first category tap.
     */
    String title;
    String classId;
    int type;
    RecycleHelper helper;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_no_content;
    /**
     * Shown in the keyword row; tapping one sends that exact string as the search text.
     */
    String[] keywords = {"搞笑表情包", "嘻嘻-不嘻嘻", "来咯来咯！", "女生表情包", "萌宠", "蜜蜂狗头表情包"};


    @Override
    public void onLoadMoreData(EmojiBean lastData, int page, int pageSize) {
        // Passes this fragment as the listener, along with the type and title set by the last
        // category tap.
        HttpMethodUtils.searchEmoji(getContext(), type, page, pageSize, lastData, title, this);
        helper.refreshComplete();
        helper.setNoMore(true);
    }

    @Override
    public void noMoreData() {
        showToast("已经加载完了", Toast.LENGTH_SHORT);
    }

    @Override
    public void showData(List<EmojiBean> datas, int page, int requestPageSize) {
        // The page is shuffled in place before display, so the item handed to setLastModel below
        // is whichever one ends last after the shuffle.
        Collections.shuffle(datas);
        List<RecyclerDataHolder> holders = new ArrayList<>();
        for (EmojiBean emojiBean : datas) {
            RecyclerDataHolder<EmojiBean> holder;
            // F_Type 2 gets an EmojiPackageDataHolder and any other value an EmojiDataHolder; the
            // click callback acts only for non-2 items, passing them to EmojiHelper.dealEmoji with
            // the host activity cast to BaseAppActivity.
            if (emojiBean.getF_Type() == 2) {
                holder = new EmojiPackageDataHolder(emojiBean);
            } else {
                holder = new EmojiDataHolder(emojiBean);
            }
            holder.setItemCallBack(new RecycleItemCallBack<EmojiBean>() {
                @Override
                public void onItemClick(int position, EmojiBean emojiBean, int type) {
                    if (emojiBean.getF_Type() != 2) {
                        EmojiHelper.dealEmoji((BaseAppActivity) getActivity(), emojiBean);
                    }
                }
            });
            holders.add(holder);
        }

        // Page 1 replaces the list and sets the empty view; later pages append and leave the empty
        // view as it is. Example: a page 1 with zero items clears the list and shows
        // ll_no_content.
        if (page == 1) {
            if (datas.isEmpty()) {
                ll_no_content.setVisibility(View.VISIBLE);
            } else {
                ll_no_content.setVisibility(View.GONE);
            }
            adapter.setDataHolders(holders);

        } else {
            adapter.addDataHolders(holders);
        }

        helper.refreshComplete();
        // An empty page marks the helper as having no more; otherwise the last displayed item is
        // stored with setLastModel for the next page request.
        if (datas.isEmpty()) {
            //没有数据了
            helper.setNoMore(true);
        } else {
            helper.setLastModel(datas.get(datas.size() - 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initializeView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        searchEmojiSheJI();
    }


    /**
     * Called only from onMessageEvent; its reply replaces the strip adapter set by searchEmoji, so
     * whichever reply arrives last decides the adapter mode.
     */
    public void searchEmojiSheJI() {
        String url = HttpMethodUtils.GENERAL_HOST + "/Browser/DoutuApi/Doututype";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package", PackageUtil.getPackageName(requireActivity()));
            jsonObject.put("channel", PackageUtil.getChannelName(requireActivity(), "UMENG_CHANNEL"));
            jsonObject.put("version", PackageUtil.getVersionCode(requireActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity", AESEncrypUtil.Encrypt(jsonObject.toString(), "YOUR_AES_KEY_16B"))
                .addParams("code", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(HttpMethodUtils.TAG, "searchEmoji: onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(HttpMethodUtils.TAG, "searchEmoji: onResponse: " + response);
                ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
                // An empty body or a reply without data leaves the strip empty.
                if (apiResponse == null || apiResponse.getData() == null) return;
                List<AnimalCategory> type2Data = new ArrayList<>();
                for (AnimalCategory item : apiResponse.getData()) {
                    if (item.getType() == emojiType) {
                        type2Data.add(item);
                    }
                }

                MoodTypeAdapter itemAdapter = new MoodTypeAdapter(1, type2Data, new ItemDataOnClick<AnimalCategory>() {
                    @Override
                    public void itemChoose(View view, int position, AnimalCategory data) {
                        AppDisposition.INSTANCE.setIsvip(data.getVip() != 0);
                        type = emojiType;
                        title = type2Data.get(position).getType1();
                        helper.onRefreshTop();
                        Toast.makeText(requireContext(), "数据加载中请稍后", Toast.LENGTH_SHORT).show();
                    }
                });

                if (item_content != null) {
                    item_content.setAdapter(itemAdapter);
                }

            }
        });
    }
}
