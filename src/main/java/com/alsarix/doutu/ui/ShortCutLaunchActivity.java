/*
 * Entry point for a launcher shortcut: it reads the target package from the "package" extra and
 * starts that app if it has a launch intent; otherwise it shows a toast. In both cases it closes
 * at once, without a transition.
 */
package com.alsarix.doutu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.alsarix.doutu.R;

/**
 * 应用快捷方式启动app
 */
public class ShortCutLaunchActivity extends MBaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String packageName = intent.getStringExtra("package");
        // A null or empty package ends here. The return stops finish() from being called a second
        // time at the end.
        if (TextUtils.isEmpty(packageName)){
            ToastUtils.showShort("应用未安装");
            finish();
            return;
        }else {
           Intent launchAppIntent = IntentUtils.getLaunchAppIntent(packageName);
            // A null launch intent means the package has no launchable activity on this device, so
            // no launch is tried.
            if (launchAppIntent == null){
                ToastUtils.showShort("应用未安装");
            }else {
                AppUtils.launchApp(packageName);
            }
        }
        finish();
    }

    @Override
    public void finish() {
        // Every close path comes through here, and the zero transition keeps this pass-through
        // screen invisible.
        super.finish();
        //关闭动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shortcut_activity;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
