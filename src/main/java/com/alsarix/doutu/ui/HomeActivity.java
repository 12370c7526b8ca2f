/*
 * Hosts the main screen, where five radio buttons switch among five fragments cached by
 * FragmentCacheManager, keyed by button ID. initializeView wires the buttons, registers the
 * fragments and selects the main_rb_3 tab shortly after setup. When the stored "is_agreement" flag
 * equals 1, it also refreshes advert config and builds the interstitial and bottom banner adverts.
 * initData starts CheckServiceHelper and fetches the gift list. Tab switching goes through the
 * static checkItem, which depends on the static mGroup and fragmentCacheManager assigned in
 * initializeView, so it cannot run before that.
 */
package com.alsarix.doutu.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rx.img.RxImagePicker;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.CheckServiceHelper;
import com.alsarix.doutu.custom.MultiRadioGroup;
import com.alsarix.doutu.ui.fragment.ChangeIconFragment;
import com.alsarix.doutu.ui.fragment.DIYFragment;
import com.alsarix.doutu.ui.fragment.EmojiSuitFragment;
import com.alsarix.doutu.ui.fragment.MyFragment;
import com.alsarix.doutu.ui.fragment.Templatefragment;
import com.alsarix.doutu.util.GlideImageLoader;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.GiftConfigModel;
import com.thl.doutuframe.bean.vip.BaseCallBack;
import com.thl.doutuframe.bean.vip.BaseVipModel;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.framework.common.FragmentCacheManager;
import com.thl.framework.event.LoginEvent;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.dialog.InteractionAdvertDialog;
import com.thl.thl_advertlibrary.helper.InterBannerAdvertHelper;
import com.thl.thl_advertlibrary.helper.NewInterstitialAdvertHelper;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeActivity extends BaseAppActivity {


    /**
     * Static so the static checkItem can reach them; both are null until initializeView assigns
     * them and are reassigned each time it runs.
     */
    static MultiRadioGroup mGroup;
    static FragmentCacheManager fragmentCacheManager;
    private RelativeLayout rlContent;
    private InteractionAdvertDialog advDialog;
    private InterBannerAdvertHelper advertHelper;


    /**
     * Shows the interaction advert dialog on message 1001, but only if advDialog was built
     * (agreement flag 1) and is not already showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (advDialog != null && !advDialog.isShowing()) {
                    advDialog.show();
                }
            }
        }
    };

    @Override
    public void initializeView() {
        RxImagePicker.init(new GlideImageLoader());
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        mGroup = findViewById(R.id.main_radio_group);
        fragmentCacheManager = new FragmentCacheManager();

        // The cache is set up before any fragment is registered or selected below.
        fragmentCacheManager.setUp(this, R.id.fl_content);
        findViewById(R.id.main_rb_1).setOnClickListener(this);

        findViewById(R.id.main_rb_2).setOnClickListener(this);

        findViewById(R.id.main_rb_3).setOnClickListener(this);
        findViewById(R.id.main_rb_4).setOnClickListener(this);
        findViewById(R.id.main_rb_5).setOnClickListener(this);

        rlContent = findViewById(R.id.rl_content);
        // Each button ID is the cache key that checkItem later passes to setCurrentFragment, so
        // these IDs must match the ones onClick forwards.
        fragmentCacheManager.addFragmentToCache(R.id.main_rb_3, DIYFragment.class);
        fragmentCacheManager.addFragmentToCache(R.id.main_rb_2, EmojiSuitFragment.class);
        fragmentCacheManager.addFragmentToCache(R.id.main_rb_1, ChangeIconFragment.class);
        fragmentCacheManager.addFragmentToCache(R.id.main_rb_4, Templatefragment.class);
        fragmentCacheManager.addFragmentToCache(R.id.main_rb_5, MyFragment.class);
        // The cache listener also falls back to selecting the main_rb_3 tab.
        fragmentCacheManager.setListener(() -> checkItem(R.id.main_rb_3));
        // The first selection is posted 10 ms later on this thread's Looper, so it runs after
        // initializeView has returned rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkItem(R.id.main_rb_3);
            }
        }, 10);
        // Adverts are set up only after the agreement flag reaches 1, which IndexActivity.sureSkip
        // or a LoginActivity login button stores.
        if (PreferenceConfig.getKeyValue("is_agreement", Integer.class) == 1) {
            Fhad_HttpMethodUtils.updateAdvert(this);
            advDialog = new InteractionAdvertDialog(this, "mainad");
            // The multi interstitial loads only if an advert is configured for "mainadmulti";
            // advDialog is built for "mainad" regardless.
            AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("mainadmulti");
            if (advertModel != null) {
                initNewInteractionAdData("mainadmulti");
            }
            initBottomBanner();
        }


    }

    @Override
    public void initData() {
        new CheckServiceHelper(this, false).start();

        getGiftList();
    }


    /**
     * The activity is wrapped in a WeakReference, so the helper holds no strong reference to it.
     */
    private void initNewInteractionAdData(String key) {
        new NewInterstitialAdvertHelper(new WeakReference<AppCompatActivity>(this), key).loadNewInterstitialAd();
    }

    /**
     * With no "neirong3" advert the banner container is hidden; otherwise it is shown, and
     * initSuccess later places the loaded advert view into it.
     */
    private void initBottomBanner() {
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("neirong3");
        if (advertModel == null) {
            rlContent.setVisibility(View.GONE);

        } else {
            rlContent.setVisibility(View.VISIBLE);
            advertHelper = new InterBannerAdvertHelper(this, advertModel);
            advertHelper.setListener(new InterBannerAdvertHelper.OnIntercrionAdvertListener() {
                @Override
                public void initSuccess(View view) {
                    advertHelper.showAdvert(rlContent, view);
                }

                @Override
                public void advertClick() {
                }

                @Override
                public void advertDismiss() {
                }
            });
            // Loading starts here; the finished view only arrives through the initSuccess callback
            // above.
            advertHelper.initAdvert(rlContent);
        }

    }

    /**
     * Stores the first entry's times under "advideo_limit" when the response is successful and
     * holds at least one entry; any other response leaves the stored value as it was.
     */
    public void getGiftList() {
        HttpVipMethodUtils.giftList(new BaseCallBack<BaseVipModel<List<GiftConfigModel>>>() {
            @Override
            public void success(BaseVipModel<List<GiftConfigModel>> listBaseVipModel) {
                if (listBaseVipModel.isSuccess()) {
                    List<GiftConfigModel> data = listBaseVipModel.getData();
                    if (data.size() > 0) {
                        PreferenceConfig.setKeyValue("advideo_limit", data.get(0).getTimes());
                    }
                }
            }
        });
    }

    /**
     * Back finishes the activity directly instead of using the default handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View v) {
        checkItem(v.getId());
    }

    /**
     * Each known tab ID sends its own event key through DouApplication.MobClickAgent, then the
     * radio group and the shown fragment switch to that ID. An unknown ID sends no event but still
     * reaches check and setCurrentFragment. Example: tapping main_rb_4 sends "headmake" and shows
     * Templatefragment.
     */
    public static void checkItem(int resId) {
        if (resId == R.id.main_rb_1) {
            DouApplication.MobClickAgent("bqbtab");
        } else if (resId == R.id.main_rb_2) {
            DouApplication.MobClickAgent("bqbtttab");

        } else if (resId == R.id.main_rb_3) {
            DouApplication.MobClickAgent("DIYtab");

        } else if (resId == R.id.main_rb_4) {
            DouApplication.MobClickAgent("headmake");

        } else if (resId == R.id.main_rb_5) {
            DouApplication.MobClickAgent("center");

        }
        mGroup.check(resId);
        fragmentCacheManager.setCurrentFragment(resId);
    }

    /**
     * A logged-out event calls HttpVipMethodUtils.userLogin and opens NewLoginActivity; a
     * logged-in event does nothing here.
     */
    @Override
    public void onEvent(LoginEvent loginEvent) {
        if (!loginEvent.loginStatus) {
            HttpVipMethodUtils.userLogin(this);
            startActivity(new Intent(this, NewLoginActivity.class));
        }
    }
}
