/*
 * Startup configuration that the framework reads through ConfigModule. applyOptions sets up Glide
 * image loading, global HTTP and error handlers, Gson, OkHttp and RxCache on the
 * GlobalConfigModule.Builder. The lambdas passed to the builder run later, when the framework
 * builds each client. The inject methods add callbacks to lists supplied by the framework:
 * AppLifecyclesImpl for the Application, ActivityLifecycleCallbacksImpl for activities, and an
 * anonymous callback for fragments. injectAppLifecycle initialises MLogger before registering its
 * lifecycle, so logging is ready before AppLifecyclesImpl.onCreate runs.
 */
package com.selnovel.common.global;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnovel.common.api.intercept.MuGuaHeaderInterceptor;
import com.selnovel.common.api.intercept.MuGuaParamsInterceptor;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.ConnectionPool;

/**
 * GlobalConfiguration 实现 {@link ConfigModule}，为 App 提供各个全局配置信息
 */
public class GlobalConfiguration implements ConfigModule {
    /**
     * Timeout in seconds, applied to both connect and write. The read timeout is not set here.
     */
    private static final int DEFAULT_TIMEOUT = 60;


    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     *
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // 不显示网络请求信息
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        builder.imageLoaderStrategy(new GlideImageLoaderStrategy()) //使用 Glide 请求图片
                .globalHttpHandler(new GlobalHttpHandlerImpl(context)) // 这里可以提供一个全局处理Http请求和响应结果的处理类
                .responseErrorListener(new ResponseErrorListenerImpl()) // 这里可以提供一个全局处理错误的监听
                .gsonConfiguration((context1, gsonBuilder) -> { //这里可以自己自定义配置 Gson 的参数
                    // serializeNulls writes null fields into the JSON instead of dropping them.
                    // enableComplexMapKeySerialization writes maps that have object keys as arrays
                    // of key and value pairs.
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                }).retrofitConfiguration((context1, retrofitBuilder) -> {
                    //这里可以自定义配置 Retrofit 的参数
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> { //这里可以自定义配置 Okhttp 的参数
                    //设置超时
                    okhttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    okhttpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    //连接池
                    okhttpBuilder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

                    // 重试
                    okhttpBuilder.retryOnConnectionFailure(true);
                    // Application interceptors run in the order they are added, so the header
                    // interceptor sees each request before the params interceptor.
                    okhttpBuilder.addInterceptor(new MuGuaHeaderInterceptor());

                    okhttpBuilder.addInterceptor(new MuGuaParamsInterceptor());

                    // Both managers attach their own hooks to this builder: ProgressManager to
                    // report upload and download progress, and RetrofitUrlManager to switch base
                    // URLs at runtime.
                    ProgressManager.getInstance().with(okhttpBuilder);

                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader fails, RxCache returns cached data even if it has expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    //想自定义 RxCache 的缓存文件夹或者解析方式, 如改成 fastjson, 请 return rxCacheBuilder.persistence(cacheDirectory, new FastJsonSpeaker());
                    //否则请 return null;
                    return null;
                });
    }

    /**
     * 初始化日志并注册 {@link AppLifecycles}
     *
     * @param context
     * @param lifecycles
     */
    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // MLogger is initialised here, ahead of every lifecycle callback added by this module.
        MLogger.init(false, context);
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * 注册 Activity 生命周期回调
     *
     * @param context
     * @param lifecycles
     */
    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * 注册 {@link FragmentManager.FragmentLifecycleCallbacks}
     *
     * @param context
     * @param lifecycles
     */
    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // This callback is added to the framework's list, and its onFragmentCreated marks every
        // fragment it is called for as retained across configuration changes.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                // 在 Activity 重建时保留 Fragment 实例
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
