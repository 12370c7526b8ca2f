// Stand-in for thl framework: androidx Fragment base; inflates thisLayoutResourceId() into rootView, then initializeView() and initData().
package com.thl.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    public abstract int thisLayoutResourceId();

    public abstract void initializeView();

    public void initData() {
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isMustLogin() {
        return false;
    }

    protected void initPubTitleBar(String title, boolean isShowBack) {
    }

    public FragmentActivity getSumContext() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(thisLayoutResourceId(), container, false);
        initializeView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
