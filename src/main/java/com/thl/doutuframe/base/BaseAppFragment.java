// Base of the app's fragments: the framework fragment plus the shared title bar, toasts, a PhotoHelper and login events.
package com.thl.doutuframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.thl.doutuframe.utils.PhotoHelper;
import com.thl.framework.base.BaseFragment;
import com.thl.framework.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppFragment extends BaseFragment implements View.OnClickListener {
    private PhotoHelper photoHelper;

    /** Registers with EventBus after initializeView, unless the subclass registered itself there. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Login state changed; subclasses react by overriding. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
    }

    @Override
    public void onClick(View v) {
    }

    /** Leaves the screen (the title bar's back button). */
    public void onBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    public void showToast(String message, int duration) {
        if (getContext() != null) Toast.makeText(getContext(), message, duration).show();
    }

    /** Camera, gallery and crop requests started from this fragment. */
    public PhotoHelper getPhotoHelper() {
        if (photoHelper == null) photoHelper = new PhotoHelper(this);
        return photoHelper;
    }

    @Override
    protected void initPubTitleBar(String title, boolean isShowBack) {
        initPubTitleBar(title, isShowBack, "");
    }

    /**
     * Fills the shared title bar (pub_app_bar) where rootView has it: back calls onBack (hidden when isShowBack is
     * false), and the menu shows menuStr and sends its clicks to onClick (hidden without text).
     */
    protected void initPubTitleBar(String title, boolean isShowBack, String menuStr) {
        BaseAppActivity.fillPubTitleBar(rootView, title, isShowBack, menuStr, this::onBack, this);
    }
}
