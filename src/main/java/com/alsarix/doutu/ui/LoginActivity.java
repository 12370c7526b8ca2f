/*
 * Login screen offering sign-in through WechatHelper and TencentHelper, gated by an agreement
 * toggle shown by iv_choice. Until the toggle is set, both login buttons only show a toast. Once
 * it is set, they store "is_agreement" as 1, start the login and, on success, bind the account
 * through HttpVipMethodUtils.userBinder with type "wx" or "qq". Any LoginEvent closes the screen,
 * as do skip and cancel; the two text links open the agreement pages in Fhad_WebPageActivity.
 */
package com.alsarix.doutu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alsarix.doutu.R;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.config.AppConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.framework.event.LoginEvent;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.tencentutils.QQUserInfo;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WXUserInfo;

public class LoginActivity extends BaseAppActivity {
    ImageView iv_choice;
    /**
     * Agreement state; it starts unset each time this screen is created.
     */
    boolean isChoice = false;

    @Override
    public void onEvent(LoginEvent loginEvent) {
        // Any LoginEvent, whatever its status, closes this screen after the base handling.
        super.onEvent(loginEvent);
        finish();
    }

    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        findViewById(R.id.ll_wx_login).setOnClickListener(this);
        findViewById(R.id.ll_qq_login).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_private).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        iv_choice = findViewById(R.id.iv_choice);
        showChoiceView();
        // Flips the agreement state and redraws the icon to match.
        iv_choice.setOnClickListener(view -> {
            if (isChoice) {
                isChoice = false;
            } else {
                isChoice = true;
            }
            showChoiceView();
        });
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_skip:
                finish();
                break;
            case R.id.ll_wx_login:
                // Login is blocked until the agreement is set.
                if (!isChoice) {
                    Toast.makeText(this, "请阅读并同意用户协议及隐私协议内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the login starts, so agreement counts as given even if the login
                // then fails.
                PreferenceConfig.setKeyValue("is_agreement", 1);
                WechatHelper.toWechatlogin(getFragmentManager(), new WXchatListener() {
                    @Override
                    public void onLoginSuccess(WXUserInfo wxUserInfo) {
                        // Binds with the openid, avatar URL and nickname, passing an empty string
                        // as the last argument.
                        HttpVipMethodUtils.userBinder("wx", wxUserInfo.getOpenid(), wxUserInfo.getHeadimgurl(), wxUserInfo.getNickname(), "");
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // Failure messages only show a toast; the screen stays open.
                        showToast(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
                break;
            case R.id.ll_qq_login:
                if (!isChoice) {
                    Toast.makeText(this, "请阅读并同意用户协议及隐私协议内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                PreferenceConfig.setKeyValue("is_agreement", 1);
                TencentHelper.toTencentlogin(LoginActivity.this, new TencentListener() {
                    @Override
                    public void onLoginSuccess(QQUserInfo userInfo, String openid) {
                        // Here the openid comes from the callback argument, and the avatar from
                        // getFigureurl_qq_1.
                        HttpVipMethodUtils.userBinder("qq", openid, userInfo.getFigureurl_qq_1(), userInfo.getNickname(), "");
                    }

                    @Override
                    public void onFailed(Exception e) {
                        showToast(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
                break;
            case R.id.tv_user_agreement:
                Fhad_WebPageActivity.openActivity(LoginActivity.this, AppConfig.url_agreement, "用户协议");
                break;
            case R.id.tv_private:
                Fhad_WebPageActivity.openActivity(LoginActivity.this, AppConfig.url_private, "隐私协议");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * icon_xuantu marks agreed and icon_huatiao not agreed.
     */
    private void showChoiceView() {
        if (isChoice) {
            iv_choice.setImageResource(R.mipmap.icon_xuantu);
        } else {
            iv_choice.setImageResource(R.mipmap.icon_huatiao);
        }

    }
}
