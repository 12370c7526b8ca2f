// Activity that hosts one fragment page, named by class in the intent (see PageUtils).
package com.selnovel.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.selnovel.common.utils.PageUtils;

public class MGroupActivity extends MBaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /** No layout: the fragment goes straight into the content frame. */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After a recreation the fragment manager has already restored the page.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(PageUtils.EXTRA_FRAGMENT);
        if (fragmentClass == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(PageUtils.EXTRA_ARGS));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    protected void initListener() {
    }

    public MGroupActivity getStartMGroupActivity() {
        return this;
    }

    /** The hosted page; null until its transaction has run. */
    public Fragment getPrimaryFragment() {
        return getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
