/*
 * Application-level hooks that the framework calls around the Application lifecycle.
 * attachBaseContext installs MultiDex before anything else runs. onCreate does setup only in the
 * main process: it configures the crash activity, makes AutoSize scale by mm only, and sets the
 * default Gloading adapter. getAppCacheDir resolves a cache path with a fallback.
 */
package com.selnovel.common.global;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.ProcessUtils;
import com.selnovel.common.adapter.GlobalAdapter;
import com.jess.arms.base.delegate.AppLifecycles;

import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

/**
 * 展示 {@link AppLifecycles} 的用法
 */

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(base); //这里比 onCreate 先执行,常用于 MultiDex 初始化,插件化框架的初始化
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Other processes of the app skip all of the setup below.
        if (ProcessUtils.isMainProcess()) {
            //只在主进程初始化, 如果你不是多进程模型,可以不加此判断
            configCrash();
            // Adaptation uses mm as the only unit, and dp and sp values are left unscaled.
            AutoSizeConfig.getInstance().setUseDeviceSize(true)
                    .getUnitsManager()
                    .setSupportDP(false)
                    .setSupportSP(false)
                    .setSupportSubunits(Subunits.MM);
            Gloading.debug(false);
            // Sets the default adapter that supplies Gloading's loading, empty and error views.
            Gloading.initDefault(new GlobalAdapter());

        }
    }

    private void configCrash() {
        // Because enabled is false, the crash activity is not shown, and the remaining options
        // only describe how it would behave.
        CaocConfig.Builder.create()
                .enabled(false) //不启用崩溃页面
                .showErrorDetails(true) //是否必须显示包含错误详细信息的按钮  default: true
                .showRestartButton(false) //是否必须显示“重新启动应用程序”按钮或“关闭应用程序”按钮  default: true
                .logErrorOnRestart(false) //是否必须重新堆栈堆栈跟踪  default: true
                .trackActivities(true) //是否必须跟踪用户访问的活动及其生命周期调用  default: false
                .apply();
    }

    /**
     * 返回外部缓存目录，获取失败时退回到外部存储根目录下以包名命名的目录
     *
     * @param context
     */
    static String getAppCacheDir(Context context) {
        String cachePath = null;

        // The fallback below is used when the external cache dir is null or getCanonicalPath
        // throws. For example, a null dir gives the external storage root followed by "/" and the
        // package name.
        try {
            if (context.getExternalCacheDir() != null)
            cachePath = context.getExternalCacheDir().getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(cachePath)) {
            cachePath = Environment.getExternalStorageDirectory() + "/"
                    + context.getPackageName();
        }
        return cachePath;
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
