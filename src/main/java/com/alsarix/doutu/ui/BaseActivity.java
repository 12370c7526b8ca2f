/*
 * Gives subclasses one fixed start-up sequence in onCreate, so each supplies only a layout id, a
 * status bar text choice and three setup hooks. setContentView runs first, so the hooks can look
 * up views, and initData always runs before initEvent.
 */
package com.alsarix.doutu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

// Base of the old-style screens: layout by id, then initView, initData and initEvent.
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate, before any hook runs.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ImmersionBar.with(this).statusBarDarkFont(isBlackStatusBarTextView()).init();
        initView();
        initData();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected abstract boolean isBlackStatusBarTextView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
