// Base of the app's screens: builds the screen (initParams, layout, initializeView, initData), the shared title bar, a loading dialog, toasts and login events.
package com.thl.doutuframe.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.thl.doutuframe.R;
import com.thl.framework.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppActivity extends AppCompatActivity implements View.OnClickListener {
    /** A modal "loading" dialog with a message. */
    public LoadingView loadingView;

    /** The screen's layout; 0 sets none. */
    public abstract int thisLayoutResourceId();

    public abstract void initializeView();

    public void initData() {
    }

    /** Reads the starting intent; runs before the layout is set. */
    protected void initParams(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = new LoadingView(this);
        initParams(getIntent());
        if (thisLayoutResourceId() != 0) setContentView(thisLayoutResourceId());
        initializeView();
        initData();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        loadingView.hideLoading();
        super.onDestroy();
    }

    /** Login state changed; subclasses react by overriding. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    protected void initPubTitleBar(String title) {
        initPubTitleBar(title, true);
    }

    protected void initPubTitleBar(String title, boolean isShowBack) {
        initPubTitleBar(title, isShowBack, "");
    }

    /**
     * Fills the shared title bar (pub_app_bar) where the layout has it: the back button closes the screen (hidden when
     * isShowBack is false), and the menu shows menuStr and sends its clicks to onClick (hidden without text).
     */
    protected void initPubTitleBar(String title, boolean isShowBack, String menuStr) {
        fillPubTitleBar(getWindow().getDecorView(), title, isShowBack, menuStr, this::onBackPressed, this);
    }

    /** Fills the pub_title* views found under root; any of them may be missing. Shared with BaseAppFragment. */
    static void fillPubTitleBar(View root, String title, boolean isShowBack, String menuStr, Runnable back,
                                View.OnClickListener menuListener) {
        View backView = root.findViewById(R.id.pub_title_back);
        TextView titleView = root.findViewById(R.id.pub_title_title);
        View menuView = root.findViewById(R.id.pub_title_menu);
        if (backView != null) {
            if (isShowBack) {
                backView.setVisibility(View.VISIBLE);
                backView.setOnClickListener(v -> back.run());
            } else {
                backView.setVisibility(View.GONE);
            }
        }
        if (titleView != null) titleView.setText(title);
        if (menuView != null) {
            TextView menuText = root.findViewById(R.id.pub_title_menu_text);
            menuView.setOnClickListener(menuListener);
            if (!TextUtils.isEmpty(menuStr) && menuText != null) {
                menuText.setText(menuStr);
                menuView.setVisibility(View.VISIBLE);
            } else {
                menuView.setVisibility(View.GONE);
            }
        }
    }

    /** The loading dialog (layout load_dialog), made on first use. */
    public static class LoadingView {
        private final AppCompatActivity activity;
        private Dialog dialog;

        LoadingView(AppCompatActivity activity) {
            this.activity = activity;
        }

        public void showLoading(String message) {
            if (dialog == null) {
                dialog = new Dialog(activity);
                dialog.setContentView(R.layout.load_dialog);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            TextView text = dialog.findViewById(R.id.tv_load_dialog);
            if (text != null) text.setText(message);
            if (!dialog.isShowing()) dialog.show();
        }

        public void hideLoading() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
