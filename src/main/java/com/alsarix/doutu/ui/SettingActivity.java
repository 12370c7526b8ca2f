/*
 * Settings screen: it opens pages and web documents, checks for updates, handles logout and
 * account deletion, and lets the user withdraw privacy consent. The login state read in initData
 * decides whether the account rows are shown. Logout and deletion each confirm through a
 * CancelExitDialog, then post an EventBus message addressed to MyFragment and close the screen.
 * Withdrawing consent needs two dialog confirmations and then clears the app's data and ends the
 * process.
 */
package com.alsarix.doutu.ui;

import android.app.ActivityManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.torretia.newmymvpkotlin.eventbustool.EventBus;
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData;
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom;

import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.custom.AgainCancelPrivacyDialog;
import com.alsarix.doutu.custom.CancelPrivacyDialog;
import com.alsarix.doutu.custom.CheckServiceHelper;
import com.alsarix.doutu.ui.fragment.MyFragment;
import com.syberel.basedemeo.dialog.CancelExitDialog;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.config.AppConfig;
import com.thl.framework.event.LoginEvent;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.utils.PackageUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SettingActivity extends BaseAppActivity {

    private LinearLayout ll_destroy_user;
    private Button btn_login_out;


    /**
     * Any LoginEvent closes the screen after base handling, so it never stays open with a stale
     * login state.
     */
    @Override
    public void onEvent(LoginEvent event) {
        super.onEvent(event);
        finish();
    }

    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);

        super.initPubTitleBar("设置");
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        findViewById(R.id.ll_private).setOnClickListener(this);
        findViewById(R.id.ll_privacy_list).setOnClickListener(this);
        findViewById(R.id.ll_others_list).setOnClickListener(this);
        ll_destroy_user = findViewById(R.id.ll_destroy_user);
        ll_destroy_user.setOnClickListener(this);
        btn_login_out = findViewById(R.id.btn_login_out);
        btn_login_out.setOnClickListener(this);

        // Row for withdrawing privacy consent; the two-step dialog chain for it is in onClick.
        findViewById(R.id.ll_cancel_secret_privacy).setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Visibility is decided once, here. The logout button and the deletion row appear only for
        // a logged-in user.
        if (AppDisposition.INSTANCE.getUserData().isLogin()) {
            btn_login_out.setVisibility(View.VISIBLE);
            ll_destroy_user.setVisibility(View.VISIBLE);
        } else {
            btn_login_out.setVisibility(View.GONE);
            ll_destroy_user.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about:
                // Opens ContainerActivity, passing 1 as its fragment selector.
                ContainerActivity.openFragment(this, 1);
                break;
            case R.id.ll_update:
                new CheckServiceHelper(SettingActivity.this, true).start();
                break;
            case R.id.ll_user_agreement:
                // The four document rows open the same web page activity, each with its own
                // AppConfig URL and title.
                Fhad_WebPageActivity.openActivity(this, AppConfig.url_agreement, "用户协议");
                break;
            case R.id.ll_private:
                Fhad_WebPageActivity.openActivity(this, AppConfig.url_private, "隐私政策");
                break;
            case R.id.ll_privacy_list:
                Fhad_WebPageActivity.openActivity(this, AppConfig.url_privacy_list, getString(R.string.privacy_list));
                break;
            case R.id.ll_others_list:
                Fhad_WebPageActivity.openActivity(this, AppConfig.url_others_list, getString(R.string.others_list));
                break;
            case R.id.ll_destroy_user:
                CancelExitDialog destroyUserDialog = new CancelExitDialog(this);
                // The dialogs differ only in the first setExit flag: false here, true for logout.
                // The callback is attached after show() and only has to be in place before the
                // user confirms.
                destroyUserDialog.setExit(false, false).show();
                destroyUserDialog.setMyCall(new TFInterfaceCustom(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        // This posts the same event as logout, so the receiver cannot tell
                        // deletion from logout by this message. The Boolean passed to invoke is
                        // ignored.
                        EventBus.INSTANCE.postData(new EventBusData(true, MyFragment.class.getName(), true, "", 1000001));
                        finish();
                        return null;
                    }
                }));
                break;
            case R.id.btn_login_out:
                CancelExitDialog logoutDialog = new CancelExitDialog(this);
                logoutDialog.setExit(true, false).show();
                logoutDialog.setMyCall(new TFInterfaceCustom(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        EventBus.INSTANCE.postData(new EventBusData(true, MyFragment.class.getName(), true, "", 1000001));
                        finish();
                        return null;
                    }
                }));
                break;
            case R.id.ll_cancel_secret_privacy:
                /**
                 * 撤回隐私政策
                 * */
                new CancelPrivacyDialog(this, new CancelPrivacyDialog.CancelPrivacyListener() {
                    @Override
                    public void doSure() {
                        new AgainCancelPrivacyDialog(SettingActivity.this, new AgainCancelPrivacyDialog.AgainCancelPrivacyListener() {
                            @Override
                            public void doSure() {
                                doCancelPrivacy();
                            }
                        }).show();
                    }
                }).show();

                break;

        }
    }

    //处理清除数据逻辑
    private void doCancelPrivacy() {
        // clearApplicationUserData returns whether the clear was accepted. The first log line
        // below records that result in both cases.
        ActivityManager mngr = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        final boolean cleared = mngr.clearApplicationUserData();
        Log.i("xxx", "Couldnt clear application user data res:" + cleared);
        if (!cleared) {
            Log.i("xxx", "Couldnt clear application user data for package:" + PackageUtil.getPackageName(this));
        } else {
            Toast.makeText(this, "已清除用户数据", Toast.LENGTH_SHORT).show();
            // On success the toast is shown and then System.exit(0) ends the process right away.
            System.exit(0);
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_setting;
    }
}
