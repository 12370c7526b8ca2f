/*
 * Base fragment that sends login checks to FrameApplication, builds and recolours a shared title
 * bar found by fixed ids inside rootView, and reports page and resume/pause events to
 * MobclickAgent. The three initPubTitleBar overloads chain down to the four-argument one, where ""
 * means no menu text and -1 means no menu image. The fragment is itself the click listener for the
 * menu area, and its onClick is empty, so subclasses override onClick to react to the menu. Every
 * view lookup is null-checked, so a layout may leave out any part of the title bar.
 */
package com.thl.doutuframe.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.thl.doutuframe.FrameApplication;
import com.thl.doutuframe.R;
import com.thl.framework.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseAppFragment1 extends BaseFragment implements View.OnClickListener {

    @Override
    public boolean isLogin() {
        // Reads login state from FrameApplication's static mContext, so that application instance
        // must already exist.
        return FrameApplication.mContext.isLogin();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            Uri imageUri = savedInstanceState.getParcelable("extra_photo");
        }
    }

    @Override
    protected void initPubTitleBar(String title, boolean isShowBack) {
        // The empty string means no menu text, which falls through to the image check.
        initPubTitleBar(title, isShowBack, "");
    }

    protected void initPubTitleBar(String title, boolean isShowBack, String menuStr) {
        // -1 means no menu image; with no text either, the menu area is hidden.
        initPubTitleBar(title, isShowBack, menuStr, -1);
    }

    /**
     * 初始化通用顶部选择框
     *
     * @param title      顶部标题
     * @param isShowBack 是否显示返回键
     * @param menuStr    右侧文字
     * @param menuImgId  右侧图片
     */
    protected void initPubTitleBar(String title, boolean isShowBack, String menuStr, int menuImgId) {
        // rootView must already be inflated; any of these ids may be missing from the layout and
        // are skipped when absent.
        View backView = rootView.findViewById(R.id.pub_title_back);
        TextView titleView = rootView.findViewById(R.id.pub_title_title);
        View menuView = rootView.findViewById(R.id.pub_title_menu);

        if (backView != null) {
            // When isShowBack is true the visibility is left as the layout sets it and a click
            // calls onBackPressed on getSumContext(); when false the back view is removed with
            // GONE.
            if (isShowBack) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSumContext().onBackPressed();
                    }
                });
            } else {
                backView.setVisibility(View.GONE);
            }
        }

        if (titleView != null) titleView.setText(title);

        if (menuView != null) {
            TextView menuText = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImg = rootView.findViewById(R.id.pub_title_menu_img);
            menuView.setOnClickListener(this);
            menuView.setVisibility(View.VISIBLE);
            // Text takes priority over the image: with menuStr "Save" and a valid menuImgId only
            // the text is set. When the text is empty and the id is -1, or the matching child view
            // is missing, the whole menu is hidden again.
            if (!TextUtils.isEmpty(menuStr) && menuText != null) {
                menuText.setText(menuStr);
            } else if (menuImgId != -1 && menuImg != null) {
                menuImg.setImageResource(menuImgId);
            } else {
                menuView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to handle menu clicks, since the title bar
     * registers this fragment as the listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 更换标题的背景颜色
     *
     * @param bgId     背景资源
     * @param txtColor 文字颜色
     */
    protected void changePubTitleColor(int bgId, int txtColor) {
        // Unlike initPubTitleBar, this only restyles the bar: the background gets bgId and each
        // found child is tinted with txtColor.
        View pubTitle = rootView.findViewById(R.id.pub_title);
        View backView = rootView.findViewById(R.id.pub_title_back);
        TextView titleView = rootView.findViewById(R.id.pub_title_title);
        View menuView = rootView.findViewById(R.id.pub_title_menu);

        if (pubTitle != null) {
            pubTitle.setBackgroundResource(bgId);
        }
        if (backView != null) {
            // Only an ImageView back button can take a colour filter; other view types keep their
            // colour.
            if (backView instanceof ImageView) {
                ((ImageView) backView).setColorFilter(txtColor);
            }
        }
        if (titleView != null) titleView.setTextColor(txtColor);
        if (menuView != null) {
            TextView menuText = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImg = rootView.findViewById(R.id.pub_title_menu_img);
            menuView.setOnClickListener(this);
            // If the text view exists only the text is recoloured; the image is tinted only when
            // no text view is present, and the menu is hidden only when neither child exists.
            if (menuText != null) {
                menuText.setTextColor(txtColor);
            } else if (menuImg != null) {
                menuImg.setColorFilter(txtColor);
            } else {
                menuView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /** 友盟页面统计 */
        MobclickAgent.onPageStart(getContext().getClass().getName());
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getContext().getClass().getName());
        MobclickAgent.onPause(getContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the requests of Glide's application-context RequestManager, which is not limited
        // to this fragment's own loads.
        Glide.with(getActivity().getApplicationContext()).pauseRequests();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isMustLogin() {
        // Fragments do not require login by default; subclasses return true to require it.
        return false;
    }
}
