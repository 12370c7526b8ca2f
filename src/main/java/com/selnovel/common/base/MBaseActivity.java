/*
 * Base activity that, on creation, applies an immersive status bar when enabled, calls the
 * subclass's listener setup, then requests the permissions the subclass lists and reports the
 * outcome through the overridable onGranted and onDenied hooks. It also lazily creates a
 * main-thread Handler for delayed tasks, and a Gloading holder that wraps the activity to switch
 * between loading, success, failure and empty states, with retries sent to onLoadRetry.
 */
package com.selnovel.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selnovel.common.R;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.DialogHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 */
public abstract class MBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    /**
     * Main-looper handler, created on the first delayed post; onDestroy clears its pending work.
     */
    private Handler mHandler;

    /**
     * Set to this before super.onCreate, so it is already filled in for anything that call
     * reaches.
     */
    protected FragmentActivity activity;

    /**
     * Status holder built on first use by initLoadingStatusViewIfNeed; null until then.
     */
    protected Gloading.Holder mHolder;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        activity = this;
        super.onCreate(bundle);
        if (useImmerse()) {
            setStatusBar();
        }
        // Listeners are set before the permission request because, when no permissions are listed,
        // onGranted runs before onCreate returns and may rely on them.
        initListener();
        checkPermission();
    }

    /**
     * 请求权限
     */
    private void checkPermission() {
        // A null or empty array skips the request and calls onGranted with an empty list, so
        // subclasses can keep startup work in onGranted whatever they ask for.
        String[] permissions = initPermissions();
        if (permissions == null || permissions.length == 0) {
            onGranted(new ArrayList<>());
            return;
        }
        // PermissionUtils shows the DialogHelper rationale dialog when a rationale is called for
        // and relays the final result to this activity's two hooks.
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        MBaseActivity.this.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        MBaseActivity.this.onDenied(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .rationale(DialogHelper::showRationaleDialog).request();
    }

    /**
     * 权限被拒绝回调
     */
    protected void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
    }

    /**
     * 请求成功回调
     */
    protected void onGranted(@NonNull List<String> permissionsGranted) {
    }

    protected void setStatusBar() {
        // Transparent, non-full-screen status bar with light (non-dark) icons; subclasses override
        // this to change it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fullScreen(false).init();
    }

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    /**
     * 状态栏颜色
     */
    @ColorRes
    protected int getStatusBarColor() {
        return R.color.status_bar_color;
    }

    /**
     * 是否快速点击
     */
    protected boolean isFastClick() {
        return ClickUtil.isFastClick();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 带动画结束的finish
     */
    public void finishWithTransition() {
        // Finishes, then replaces the exit animation with the slide pair.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 需要初始权限
     */
    protected String[] initPermissions() {
        // Returning no permissions means checkPermission goes straight to onGranted.
        return new String[]{};
    }

    /**
     * 是否使用沉浸式。默认启用
     */
    protected boolean useImmerse() {
        return true;
    }

    /**
     * 延迟时间去执行某些操作
     */
    protected void runOnUiThread(Runnable task, long millis) {
        // Each call adds one more delayed post to the same handler, and tasks are never replaced
        // or merged; they run on the main thread whichever thread posts them.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(task, millis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delayed tasks still pending are dropped with the activity.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化状态容器
     */
    protected void initLoadingStatusViewIfNeed() {
        // Built once; every later show call reuses it, and its retry action always calls
        // onLoadRetry.
        if (mHolder == null) {
            mHolder = Gloading.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }

    /**
     * 加载重试
     */
    protected void onLoadRetry() {
    }

    /**
     * Each show method makes sure the holder exists first, so any of them can be the first call.
     */
    public void showLoading() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    public void showLoadSuccess() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadSuccess();
    }

    public void showLoadFailed() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    public void showEmpty() {
        initLoadingStatusViewIfNeed();
        mHolder.showEmpty();
    }
}
