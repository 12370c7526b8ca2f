/*
 * Builds the home screen: an advert banner, a four-column grid of emoji categories fetched over
 * the network, and a cached child fragment placed in R.id.fl_content. initializeView binds the
 * views and creates the grid adapter and the banner helper. initData then starts the asynchronous
 * category request and installs the child fragment. The category response is filtered and turned
 * into clickable holders that open EmojiActivity. showAdvertModel fills the banner from stored
 * adverts or a local image, but nothing in this class calls it; onResume and onStop start and stop
 * the banner's auto-play.
 */
package com.alsarix.doutu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.holder.EmojiClassHolder;
import com.alsarix.doutu.ui.DoutuActivity;
import com.alsarix.doutu.ui.EmojiActivity;
import com.alsarix.doutu.ui.EmojiSearchActivity;
import com.alsarix.doutu.ui.HomeActivity;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.ClassBean;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.custom.BannerImageInfo;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.framework.common.FragmentCacheManager;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.thl_advertlibrary.helper.BannerAdvertHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseAppFragment {

    private XBanner mXBanner;
    private RelativeLayout rl_content;

    RecycleHelper helper;
    RecyclerView recyclerView;
    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_home;
    }
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_no_content;
    TextView tv_no_content;
    private RecyclerAdapter adapter;
    private FragmentCacheManager fragmentCacheManager;
    private RecyclerView recyclerview_cate;
    private List<ClassBean> emojiClass = new ArrayList<>();
    private HomeActivity context;

    private BannerAdvertHelper bannerAdvertHelper;

    @Override
    public void initializeView() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // The cast means this fragment only works inside a HomeActivity; any other host throws
        // ClassCastException here.
        context = (HomeActivity) getActivity();
        rootView.findViewById(R.id.ll_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_more).setOnClickListener(this);
        rl_content = rootView.findViewById(R.id.rl_content);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerview_cate = rootView.findViewById(R.id.recyclerview_cate);
        // Categories are laid out four per row.
        recyclerview_cate.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RecyclerAdapter(getContext());
        recyclerview_cate.setAdapter(adapter);
        mXBanner = rootView.findViewById(R.id.banner);
        bannerAdvertHelper = new BannerAdvertHelper();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            startActivity(new Intent(getContext(), EmojiSearchActivity.class));
        } else if (view.getId() == R.id.tv_more) {
            DouApplication.MobClickAgent("bqmbmore");
            DoutuActivity.openActivity(getContext(),1);
        }
    }

    @Override
    public void initData() {
        // The request is asynchronous, so the grid fills only when the response arrives, after
        // initData has returned.
        initEmojiClass();

        fragmentCacheManager = new FragmentCacheManager();
        // The cache is bound to this fragment and to the fl_content container before any fragment
        // is registered with it.
        fragmentCacheManager.setUp(this, R.id.fl_content);

        // Registers one EmojiFragment per title, keyed by its index. With the single title, index
        // 0 gets key_type 0 and "GIF表情包" as both string arguments, and
        // setCurrentFragment(emojiType = 0) then shows it.
        for (int i = 0; i < titlesMy.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 0);
            bundle.putString("key_common", titlesMy[i]);
            bundle.putString("key_bundle", titlesMy[i]);
            fragmentCacheManager.addFragmentToCache(i, EmojiFragment.class, bundle);
        }
        fragmentCacheManager.setCurrentFragment(emojiType);
    }

    /**
     * These field initializers run at construction, so they are set before initData reads them,
     * even though they appear after it in the source.
     */
    private String[] titlesMy = new String[]{"GIF表情包"};
    private int emojiType = 0;
    private void initEmojiClass() {
        HttpMethodUtils.getEmojiClass(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The body is parsed as a JSON array of ClassBean.
                List<ClassBean> classBeans = new Gson().fromJson(response, new TypeToken<List<ClassBean>>() {
                }.getType());
                // A null result or an empty list leaves the grid as it was, and showEmojiClassView
                // is not called.
                if (classBeans != null && classBeans.size() > 0) {
                    for (int i = 0; i < classBeans.size(); i++) {
                        ClassBean bean = classBeans.get(i);
                        // Only categories whose type is 0 are kept for the grid; every other type
                        // is dropped.
                        if (bean.getType() == 0) {
                            emojiClass.add(bean);
                        }
                    }
                    showEmojiClassView();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Wraps each kept category in an EmojiClassHolder with its own click callback, then hands the
     * whole list to the adapter, replacing whatever it showed before.
     */
    private void showEmojiClassView() {
        List<RecyclerDataHolder> dataHolder = new ArrayList<>();
        for (ClassBean classBean : emojiClass) {
            RecyclerDataHolder<ClassBean> holder = new EmojiClassHolder(classBean);
            holder.setItemCallBack(new RecycleItemCallBack<ClassBean>() {
                @Override
                public void onItemClick(int position, ClassBean tag, int viewId) {
                    // The title picks which analytics event is sent. A title that matches none of
                    // the four still opens EmojiActivity, only without an event.
                    if (tag.getType1().equals("最热表情包")) {
                        DouApplication.MobClickAgent("bqbhot");
                    } else if (tag.getType1().equals("斗图表情包")) {
                        DouApplication.MobClickAgent("bqbdt");
                    } else if (tag.getType1().equals("GIF表情包")) {
                        DouApplication.MobClickAgent("bqbgif");
                    } else if (tag.getType1().equals("恶搞表情包")) {
                        DouApplication.MobClickAgent("spoof");
                    }
                    // The category's title is passed as both the third and the fourth argument.
                    EmojiActivity.openActivity(getContext(), tag.getType(), tag.getType1(), tag.getType1());
                }
            });
            dataHolder.add(holder);
        }
        adapter.setDataHolders(dataHolder);
    }

    // 展示 banner 位置的广告，没有广告时显示本地图片
    public void showAdvertModel() {
        // If no banner adverts are found (null or empty), the banner falls back to a single local
        // image.
        List<AdvertModel> farAdverts = AdvertUtils.searchAdvertByLocation("banner");
        // The list is left untyped because it holds both BannerImageInfo and LocalImageInfo
        // entries.
        List mBannerList = new ArrayList<>();
        if (farAdverts != null && farAdverts.size() > 0) {
            for (AdvertModel farAdvert : farAdverts) {
                mBannerList.add(new BannerImageInfo(farAdvert));
                // This record call runs once for each advert while the list is built, not when
                // that page scrolls into view.
                AdvertUtils.showAdvertRecord(context, farAdvert);
            }
        } else {
            mBannerList.add(new LocalImageInfo(R.mipmap.image_home_banner));
        }
        mXBanner.setBannerData(R.layout.fhad_item_banner, mBannerList);
        //设置xBanner显示View的方式
        mXBanner.loadImage((banner, model, view, position) -> {
            RelativeLayout layout = (RelativeLayout) view;
            // The item view can be filled more than once, so old children are removed before new
            // ones are added.
            layout.removeAllViews();
            if (model instanceof BannerImageInfo) {
                // The cast relies on BannerImageInfo handing back the AdvertModel it was built
                // from.
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                bannerAdvertHelper.showAdvertModelItem(context, layout, advertModel);
            } else if (model instanceof LocalImageInfo) {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                layout.addView(imageView, 0, params);
                // A local entry carries a drawable resource id, which is unboxed here and loaded
                // by Glide.
                int drawableId = (int) ((LocalImageInfo) model).getXBannerUrl();
                Glide.with(view.getContext()).load(drawableId).into(imageView);
            }
        });
        mXBanner.setOnItemClickListener((banner, model, view, position) -> {
            if (model instanceof BannerImageInfo) {
                AdvertModel advert = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                // Clicks on adverts of type 4 do nothing. For other adverts, a missing or empty
                // login uid takes the plain click path, while a stored uid is passed along with
                // "getUserInfoFromAndroid".
                if (advert.getAdvert_type() != 4) {
                    String uidOfLogin = PreferenceConfig.getKeyValue("uid_of_login", String.class);
                    if (TextUtils.isEmpty(uidOfLogin)) {
                        AdvertUtils.clickAdvert(context, advert);
                    } else {
                        AdvertUtils.clickAdvert_payh5(context, advert, "" + uidOfLogin, "getUserInfoFromAndroid");
                    }
                }
            }
        });
        mXBanner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is restarted on every resume and paused in onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }
}
