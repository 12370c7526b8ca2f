/*
 * Shows a set of entry buttons that each open a screen inside ContainerActivity by number; the
 * fragment loads no data of its own, so initData is empty.
 */
package com.alsarix.doutu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.alsarix.doutu.R;
import com.alsarix.doutu.ui.ContainerActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.thl_advertlibrary.helper.InterBannerAdvertHelper;

public class WorkFragment extends BaseAppFragment {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
    }

    private RelativeLayout rlContent;

    @Override
    public void initializeView() {
        rlContent = rootView.findViewById(R.id.rl_content);
        // This fragment is the listener for every button, so onClick separates them by view id.
        rootView.findViewById(R.id.iv_user_center).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_make).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_collect).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_head).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_order).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // iv_user_center passes 4, and the rest use the same numbers UserCenterFragment passes for
        // its make, collect, head and order entries. Any other id falls through the switch without
        // action.
        switch (view.getId()) {
            case R.id.iv_user_center:
                ContainerActivity.openFragment(getContext(), 4);
                break;
            case R.id.iv_my_make:
                ContainerActivity.openFragment(getContext(), 10);
                break;
            case R.id.iv_my_collect:
                ContainerActivity.openFragment(getContext(), 5);
                break;
            case R.id.iv_my_head:
                ContainerActivity.openFragment(getContext(), 8);
                break;
            case R.id.iv_my_order:
                ContainerActivity.openFragment(getContext(), 12);
                break;
        }
    }

    private InterBannerAdvertHelper advertHelper;

}
