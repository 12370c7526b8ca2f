/*
 * Shows the installed apps in a four-column grid and returns the one the user taps to the calling
 * activity. initWidgets creates the adapter and a Gloading holder wrapped around the list.
 * initListener sets the click listener on that adapter, so it depends on initWidgets having run
 * first. initUIData starts loadDatas, which gathers system and downloaded packages off the calling
 * flow, converts each one to an AppInfo, and switches the holder between its loading, empty,
 * success and failed states. A tap sets RESULT_OK with the AppInfo under "data" and calls
 * finishGroupActivity.
 */
package com.alsarix.doutu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selnovel.common.api.ApiHelper;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.ShortCutUtils;
import com.jess.arms.di.component.AppComponent;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.SelectReplaceIconAdapter;
import com.alsarix.doutu.data.AppInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SelectReplaceFragment extends MBaseFragment {


    private boolean showAdv;
    private Gloading.Holder holder;
    private SelectReplaceIconAdapter<AppInfo> adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_replace, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected void initListener(View rootView) {
        // Without arguments, showAdv keeps its default of false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showAdv = arguments.getBoolean("showAdv", false);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to AppInfo, which matches the adapter's element type.
                AppInfo appInfo = (AppInfo) adapter.getItem(position);
                // When the fragment is no longer attached, getActivity returns null and the tap is
                // ignored.
                if (getActivity() != null) {
                    if (showAdv) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", appInfo));
                        finishGroupActivity();
                    } else {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", appInfo));
                        finishGroupActivity();
                    }
                }
            }
        });
    }

    @Override
    protected void initWidgets(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new SelectReplaceIconAdapter<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        // The holder's retry action runs loadDatas again, showing the loading state first.
        holder = Gloading.getDefault().wrap(recyclerView).withRetry(new Runnable() {
            @Override
            public void run() {
                loadDatas();
            }
        });
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        loadDatas();
    }

    private void loadDatas() {
        // The loading state is shown before the package scan starts, and the scan's callbacks
        // replace it.
        holder.showLoading();
        Observable.create((ObservableEmitter<List<PackageInfo>> emitter) -> {
            List<PackageInfo> packageInfoList = new ArrayList<>();
            // System apps are added first and downloaded apps after them; the combined list is
            // emitted once, and then the stream completes.
            packageInfoList.addAll(ShortCutUtils.getAllInstalledSystemApps(activity)); //获取系统默认的应用
            packageInfoList.addAll(ShortCutUtils.getAllInstalledThirdApps(activity)); //获取下载的应用
            emitter.onNext(packageInfoList);
            emitter.onComplete();
        }).flatMap(new Function<List<PackageInfo>, ObservableSource<AppInfo>>() {
            @Override
            public ObservableSource<AppInfo> apply(List<PackageInfo> packageInfos) throws Exception {
                return Observable.fromIterable(packageInfos).map(new Function<PackageInfo, AppInfo>() {
                    @Override
                    public AppInfo apply(PackageInfo info) throws Exception {
                        return AppInfo.fromPackageInfo(info);
                    }
                });
            }
        })
                .toList()
                .toObservable()
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<List<AppInfo>>(activity) {
                    @Override
                    public void onSuccess(List<AppInfo> appInfos) {
                        // The adapter is given the new list even when it is empty, so earlier rows
                        // are cleared.
                        adapter.setNewData(appInfos);
                        if (ObjectUtils.isEmpty(appInfos)) {
                            holder.showEmpty();
                        } else {
                            holder.showLoadSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // After the base RxObserver handles the error, the holder shows its failed
                        // state, whose retry reruns loadDatas.
                        super.onError(code, errorMessage);
                        holder.showLoadFailed();
                    }
                });
    }
}
