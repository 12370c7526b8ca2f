/*
 * Base fragment that drives subclasses through one setup sequence once its activity is created:
 * hide the soft keyboard, restore saved state or mark a first launch, build widgets and listeners,
 * request permissions, report real visibility, and load data either at once or lazily. Real
 * visibility means the view exists and the user-visible hint is set. Both setUserVisibleHint and
 * onHiddenChanged feed that hint, so pager paging and show/hide work alike. Page state is kept in
 * a bundle stored inside the fragment's arguments; it is written when the view is destroyed or
 * instance state is saved, and it is read back for the next view. It also offers a delayed-task
 * handler, a loading dialog and Gloading status views.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.PermissionUtils;
import com.selnovel.common.R;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.DialogHelper;
import com.selnovel.common.utils.HttpDialogUtils;
import com.selnovel.common.utils.MLogUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */
public abstract class MBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    protected FragmentActivity activity;
    /**
     * Appends the instance's hash code so log lines from two instances of the same fragment class
     * can be told apart.
     */
    protected final String TAG_LIFE = TAG + "-Life-" + this.hashCode();
    protected final String SAVE_DATA_KEY = "save_data_key";
    /**
     * Key under which savedState is stored inside the arguments bundle.
     */
    private String SAVE_STATE_KEY = "save_state_key";
    private HttpDialogUtils dialogUtils;

    private boolean hideSoftInputDefault = true;//是否默认隐藏软键盘
    /**
     * True until the first real-visibility callback and never reset, so onRealVisibleToUser
     * receives true once per fragment instance, not once per view.
     */
    private boolean firstVisible = true;//第一次显示
    private boolean isViewCreated;//view是否创建
    private boolean isUIVisible;//UI是否可见，调用了setUserVisibleHint
    private boolean openLazyLoad = false;//是否开启懒加载
    /**
     * Set after loadData; it stops onLazyLoad from loading twice for the same view.
     */
    private boolean loadComplete;
    protected Gloading.Holder mHolder;

    protected boolean isHideSoftInputDefault() {
        return hideSoftInputDefault;
    }

    /**
     * Subclasses override this to turn on lazy loading; unless overridden, it returns
     * openLazyLoad, so the default stays false.
     */
    protected boolean useLazyLoad() {
        return openLazyLoad;
    }

    protected Handler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context fails this cast with a
        // ClassCastException.
        activity = (FragmentActivity) context;
        // Read once per attach and kept in openLazyLoad for the rest of the setup.
        openLazyLoad = useLazyLoad();
        MLogUtil.i(TAG_LIFE, "onAttach: context~~~~" );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MLogUtil.i(TAG_LIFE, "onCreate: ~~~~~");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MLogUtil.i(TAG_LIFE, "onCreateView: ~~~~~");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MLogUtil.i(TAG_LIFE, "onViewCreated: ~~~~~~");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLogUtil.i(TAG_LIFE, "onActivityCreated: ~~~savedInstanceState: " + savedInstanceState);
        if (isHideSoftInputDefault()) hideSoftInputDefault();
        // Restoring returns true only if an earlier view left a state bundle in the arguments, as
        // when a fragment returns from the back stack; otherwise this counts as a first launch.
        if (!restoreStateFromArguments()) {//页面创建时恢复状态
            onFirstTimeLaunched();
        }
        // Must be set before the visibility check below, or a fragment already marked visible by
        // setUserVisibleHint would never get its first onRealVisibleToUser.
        isViewCreated = true;
        // Widgets and listeners are built before loadData so that initUIData can fill them.
        initWidgets(getView());
        initListener(getView());
        checkPermission();
        // Covers a setUserVisibleHint(true) that arrived before the view existed, as when a pager
        // sets the hint early; that call could not report visibility then.
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
        }
        // On the lazy path, data loads here only if the fragment is visible now; otherwise the
        // next setUserVisibleHint(true) loads it. The eager path loads at once, whether the
        // fragment is visible or not.
        if (openLazyLoad) {
            MLogUtil.d(TAG_LIFE, "已开启懒加载。。。");
            onLazyLoad();
        } else {
            MLogUtil.d(TAG_LIFE, "未开启懒加载。。。");
            loadData();
            loadComplete = true;
        }
    }

    /**
         * 请求权限
         */
        private void checkPermission() {
            // With no listed permissions, onGranted is called at once with an empty list;
            // otherwise the result arrives later through the PermissionUtils callback.
            String[] permissions = initPermissions();
            if (permissions == null || permissions.length == 0) {
                onGranted(new ArrayList<>());
                return;
            }
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            MBaseFragment.this.onGranted(permissionsGranted);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            MBaseFragment.this.onDenied(permissionsDeniedForever, permissionsDenied);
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

    /**
     * 需要初始权限
     */
    protected String[] initPermissions() {
        return new String[]{};
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MLogUtil.i(TAG_LIFE, "initData: ~~~");
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    protected void onFirstTimeLaunched() {
        MLogUtil.i(TAG_LIFE, "onFirstTimeLaunched: ~~~");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MLogUtil.i(TAG_LIFE, "onSaveInstanceState: ~~~outState:" + outState);
        // State goes into the arguments rather than outState, because the arguments come back with
        // a recreated fragment.
        saveStateToArguments();//保存数据到bundle中

    }

    /**
     * 保存状态到arguments中
     */
    private void saveStateToArguments() {
        // New state is captured only while a view exists. With no view, the bundle captured
        // earlier, for example in onDestroyView, is written again, so a save after the view is
        // gone keeps the last page state.
        if (getView() != null) {
            savedState = saveState();
        }
        if (savedState != null) {
            Bundle args = getArguments();
            // Arguments are created on demand so a fragment built without them can still hold
            // state.
            if (args == null) {
                args = new Bundle();
                setArguments(args);
            }
            args.putBundle(SAVE_STATE_KEY, savedState);
        }
    }

    /**
     * 恢复页面
     */
    private boolean restoreStateFromArguments() {
        // Empty arguments are also created here when none exist, so later saves have a bundle to
        // write into.
        Bundle b = getArguments();
        if (b == null) {
            b = new Bundle();
            setArguments(b);
        }
        savedState = b.getBundle(SAVE_STATE_KEY);
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    /**
     * 恢复页面的数据
     */
    private void restoreState() {
        if (savedState != null) {
            onRestoreState(savedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLogUtil.i(TAG_LIFE, "onDestroyView: ~~~");
        saveStateToArguments();
        // The next view is reported visible and, with lazy load, loaded again once it exists.
        isViewCreated = false;
        loadComplete = false;
    }

    /**
     * Last captured or restored page state; save, restore and loadData all share it.
     */
    Bundle savedState;

    /**
     * Each save starts from a fresh bundle, so keys a subclass stops writing are dropped.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();
        onSaveState(state);
        return state;
    }

    /**
     * 恢复状态
     */
    protected void onRestoreState(Bundle savedInstanceState) {
        MLogUtil.i(TAG_LIFE, "onRestoreState: ~~~~");
    }

    /**
     * 保存状态
     */
    protected void onSaveState(Bundle outState) {
        MLogUtil.i(TAG_LIFE, "onSaveState: ~~~保存数据");
    }


    protected void showLoadingDialog() {
        // The dialog helper is created on the first show with the current activity and kept for
        // later calls; hiding does nothing if show never ran.
        if (dialogUtils == null) dialogUtils = new HttpDialogUtils(getActivity());
        dialogUtils.showDialog();
    }

    protected void hideLoadingDialog() {
        if (dialogUtils != null) dialogUtils.dimiss();
    }

    /**
     * show,hide时会调用此方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLogUtil.w(TAG_LIFE, String.format("onHiddenChanged:~~~ %s", hidden ? "不可见" : "可见"));
        // Hidden maps to not visible, so show/hide transactions reuse the visibility logic in
        // setUserVisibleHint.
        setUserVisibleHint(!hidden);
    }

    /**
     * 判断view的可见性时用{@link #isViewCreated}
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even before the view exists; isRealVisibleToUser later combines it with
        // isViewCreated.
        isUIVisible = isVisibleToUser;
        MLogUtil.w(TAG_LIFE, "setUserVisibleHint~~~~~isVisibleToUser: " + isVisibleToUser + " isViewCreated:" + isViewCreated + " isRealVisibleToUser:" + isRealVisibleToUser());
        // Example with lazy load in a pager: the hint is false before the view exists, so
        // onActivityCreated loads nothing. Swiping in calls this with true, which gives
        // onRealVisibleToUser(true) and the single load. Later swipes pass false for firstVisible,
        // and the load is skipped because loadComplete is set.
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
            if (openLazyLoad) onLazyLoad();
        }
    }

    protected int getStatusBarColor() {
        return R.color.status_bar_color;
    }

    @Override
    public void onResume() {
        super.onResume();
        MLogUtil.w(TAG_LIFE, "onResume: ~~~~");
    }

    @Override
    public void onStart() {
        super.onStart();
        MLogUtil.w(TAG_LIFE, "onStart: ~~~~~");
    }

    @Override
    public void onStop() {
        super.onStop();
        MLogUtil.w(TAG_LIFE, "onStop: ~~~~~~~");
    }

    @Override
    public void onPause() {
        super.onPause();
        MLogUtil.w(TAG_LIFE, "onPause: ~~~~~~");
    }

    /**
     * 初始化组件
     */
    protected abstract void initWidgets(View rootView);

    /**
     * 初始化监听
     */
    protected abstract void initListener(View rootView);

    /**
     * 初始化UI数据
     */
    protected abstract void initUIData(Bundle savedState);

    protected void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    protected void finishGroupActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The result is set before the back press so it is already in place if that press finishes the
     * activity.
     */
    protected void setResultOKAnFinish() {
        setResultOk();
        onBackPressed();
    }

    protected void setResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    protected boolean isUIVisible() {
        return isUIVisible;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLogUtil.w(TAG_LIFE, "onDetach: ~~~");
    }

    private void onLazyLoad() {
        if (isRealVisibleToUser()) {
            // loadComplete is reset in onDestroyView, so loadData runs at most once per view.
            if (!loadComplete) {
                MLogUtil.w(TAG_LIFE, "onLazyLoad: 开始懒加载。。。");
                loadData();
                loadComplete = true;
            }
        }
    }

    /**
     * True only between onActivityCreated and onDestroyView, and only while the hint says visible.
     */
    protected boolean isRealVisibleToUser() {
        MLogUtil.v(TAG_LIFE, "isRealVisibleToUser~~~~~" + "isViewCreated:" + isViewCreated + " isUIVisible:" + isUIVisible + " isRealVisibleToUser:" + (isViewCreated && isUIVisible));
        return isViewCreated && isUIVisible;
    }

    private void loadData() {
        Bundle b = getArguments();
        // Re-reads the arguments so initUIData gets the latest stored state, or an empty bundle,
        // never null.
        if (b != null) savedState = b.getBundle(SAVE_STATE_KEY);
        initUIData(savedState == null ? new Bundle() : savedState);
    }

    /**
     * 寻找第一个Fragment
     */
    public MBaseFragment findStartFragment() {
        // Asks the hosting group activity for its start activity and returns that activity's
        // primary fragment; the result is null when either is not an MGroupActivity.
        MGroupActivity startActivity = findStartMGroupActivity();
        if (startActivity instanceof MGroupActivity)
            return (MBaseFragment) startActivity.getPrimaryFragment();
        return null;
    }

    /**
     * 寻找第一个MGroupActivity
     */
    private MGroupActivity findStartMGroupActivity() {
        if (activity instanceof MGroupActivity) {
            return ((MGroupActivity) activity).getStartMGroupActivity();
        }
        return null;
    }

    /**
     * UI显示且view创建成功，则会回调此方法，可关闭或者开启音视频等各种操作
     */
    protected void onRealVisibleToUser(boolean firstVisible) {
        MLogUtil.w(TAG_LIFE, "onRealVisibleToUser:～～～～～firstVisible:" + firstVisible);
    }

    protected boolean isFastClick() {
        return ClickUtil.isFastClick();
    }

    protected void hideSoftInputDefault() {
        try {
            // Any exception, such as one from a null activity before attach, is printed and
            // ignored so setup continues.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds one delayed post on a main-looper handler; the handler is created on first
     * use.
     */
    protected void runOnUiThread(Runnable task, long millis) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(task, millis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLogUtil.w(TAG_LIFE, "onDestroy: ~~~");
        // Pending posts are dropped and the handler is released; a later runOnUiThread would
        // create a new one.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    protected void initLoadingStatusViewIfNeed() {
        if (mHolder == null) {
            // Wraps the fragment's current root view, so the first call must come after
            // onCreateView; the holder is then kept for the fragment's life.
            mHolder = Gloading.getDefault().wrap(getView()).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }

    protected void onLoadRetry() {
    }

    /**
     * Each show method builds the holder first if it is missing.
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
