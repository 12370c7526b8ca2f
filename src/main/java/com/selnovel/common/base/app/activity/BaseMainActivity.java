/*
 * Hosts one fragment per bottom tab, plus an optional left drawer menu, for the app's main screen.
 * initData fills pageItems in one of two ways. On a fresh start it asks the subclass through
 * getPageItems and adds every fragment hidden to R.id.container. After recreation, restoreData
 * rebuilds the list from the Bundle written by saveData. It then builds the tab bar, and selecting
 * tab 0 shows the first fragment through onTabSelected and selectedPosition. pageItems, fragments
 * and bottomNavigationItems share one index order, so tab i always shows fragments.get(i).
 */
package com.selnovel.common.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainActivity<P extends IPresenter> extends MBaseActivity<P>implements DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener {
    /**
     * These three keys store parallel lists in the saved Bundle, and index i in each list
     * describes the same page.
     */
    private final String KEY_PAGE_NAMES = "save_page_names";
    private final String KEY_FRAGMENT_TAGS = "save_fragment_tags";
    private final String KEY_ICON_RES = "save_icon_res";
    /**
     * Because this is true, the restore branch runs whenever savedInstanceState is non-null.
     */
    private final boolean IS_NEED_RESTORE_STATE = true;

    private DrawerLayout drawerLayout;
    private BottomNavigationBar mBottomNavigationBar;
    private ViewGroup mContent;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is 0 until the
     * first press, so that press always falls outside the 4000 ms window.
     */
    private long lastTime;

    /**
     * 所有页面的Fragment
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One item per page, appended by initBottomNavigationBar in the same order as fragments.
     */
    private List<BottomNavigationItem> bottomNavigationItems = new ArrayList<>();


    /**
     * Defines the page order. It is set either by getPageItems on a fresh start or by restoreData
     * after recreation.
     */
    private List<PageItem> pageItems;

    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_main;
    }

    /**
     * Both branches must leave pageItems populated, because the check below throws
     * NullPointerException when the list is null or empty.
     */
    public void initData(final Bundle savedInstanceState) {
        drawerLayout = findViewById(R.id.drawerLayout);
        mContent = findViewById(R.id.mContent);

        drawerLayout.addDrawerListener(this);
        mBottomNavigationBar = findViewById(R.id.bottomNavigationBar);
        // 获取数据，并更新页面
        if (checkRestoreState(savedInstanceState) && IS_NEED_RESTORE_STATE) {
            restoreData(savedInstanceState);
            // 重建数据逻辑
        } else {
            // 正常流程
            //从具体实现中获取 PageItemList
            pageItems = getPageItems();
            initFragments();
        }
        if (CollectionUtils.isEmpty(pageItems)) {
            throw new NullPointerException("PageItems 不能为空，请在子类中实现getPageItems（）方法");
        }
        // The listener is registered before initBottomNavigationBar so that its selectTab(0, true)
        // reaches onTabSelected and shows the first fragment.
        mBottomNavigationBar.setTabSelectedListener(this);
        initBottomNavigationBar();
        initLeftMenuFragment();
    }



    /**
     * 创建左侧的Fragment
     */
    protected void initLeftMenuFragment() {
        //菜单Fragment 可能为null
        Fragment menuFragment = getMenuFragment();
        //从具体分子类实现获取
        if (menuFragment != null) {
            // commitNow attaches the menu synchronously, before the drawer is unlocked. After a
            // recreation the fragment manager has already restored the menu.
            if (getSupportFragmentManager().findFragmentById(R.id.left_menu_container) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.left_menu_container, menuFragment).commitNow();
            }
            //设置能否滑动
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            // With no menu fragment, the drawer is locked closed so a swipe cannot open an empty
            // panel.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }


    @Override
    protected void initListener() {

    }


    /**
     * 获取增加Fragment
     */
    private void initFragments() {
        // If getPageItems returns null or an empty list, nothing is added, and initData then
        // throws.
        if (CollectionUtils.isNotEmpty(pageItems)) {
            //Fragment数据初始化
            for (PageItem pageItem : pageItems) {
                fragments.add(pageItem.getFragment());
            }

            //每个Fragment添加到Activity中
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                // Each fragment is tagged with its class name, and saveData records that tag for
                // later lookup. All fragments start hidden, so only the selected tab becomes
                // visible.
                transaction.add(R.id.container, fragment, fragment.getClass().getName()).hide(fragment);
            }
            // commitNow attaches and tags the fragments synchronously, before the tab bar selects
            // position 0.
            transaction.commitNow();
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<BottomNavigationItem> getBottomNavigationItems() {
        return bottomNavigationItems;
    }

    /**
     * Returns the live list that selectedPosition indexes, so changes made by callers affect tab
     * switching.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 创建底部菜单
     */
    private void initBottomNavigationBar() {
        // Items are added in page order, so the tab index equals the index into fragments.
        for (PageItem pageItem : pageItems) {
            BottomNavigationItem bottomNavigationItem = new BottomNavigationItem(pageItem.getIconRes(),
                    pageItem.getName());
            // 添加导航按钮
            bottomNavigationItems.add(bottomNavigationItem);
            mBottomNavigationBar.addItem(bottomNavigationItem);
        }
        // 按钮风格
        mBottomNavigationBar.setActiveColor(R.color.home_bottom_navigation_bar_active_color)
                .setInActiveColor(R.color.home_bottom_navigation_bar_inactive_color)
                .setBarBackgroundColor(R.color.home_bottom_navigation_bar_background_color);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // initialise builds the tab views, so it must come after the addItem and style calls
        // above.
        mBottomNavigationBar.initialise();

        //选中默认位置
        mBottomNavigationBar.selectTab(0, true);
    }

    /**
     * 显示对应位置的Fragment
     */
    protected void selectedPosition(int position) {
        // Out-of-range positions are ignored. For example, position 3 with 3 fragments does
        // nothing.
        if (position < fragments.size()) {

            //根据position确定对应的Fragment显示 其他隐藏
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //显示或者隐藏Fragment
            final int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = fragments.get(i);
                if (i != position) {
                    fragmentTransaction.hide(fragment);
                } else {
                    fragmentTransaction.show(fragment);
                }
            }
            // 异步提交
            fragmentTransaction.show(fragments.get(position));
            // commit is asynchronous, so the show and hide changes are applied on a later
            // main-thread pass.
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        MLogger.t(TAG).d("onDrawerSlide~~ slideOffset:" + slideOffset+"  drawerView :"+drawerView );
        // For example, a drawer 300 px wide at slideOffset 0.5 gives 150. The content then moves
        // 120 px, trailing the drawer at 80% of its travel.
        final float translationX = drawerView.getMeasuredWidth() * slideOffset;
        mContent.setTranslationX(translationX * 0.8f);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        MLogger.t(TAG).d("onDrawerOpened~~ ");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        MLogger.t(TAG).d("onDrawerClosed~~ ");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        MLogger.d("onDrawerStateChanged~~ newState:" + newState);
    }

    ///////////////////////////////底部菜单监听 ////////////////////////////////////
    @Override
    public void onTabSelected(int position) {
        MLogger.d("onTabSelected~~~~~ position=%d", position);
        //显示对应位置的Fragment
        selectedPosition(position);
    }

    @Override
    public void onTabUnselected(int position) {
        MLogger.d("onTabUnselected~~~~~ position=%d", position);
    }

    @Override
    public void onTabReselected(int position) {
        MLogger.d("onTabReselected~~~~~ position=%d", position);
    }


    /**
     * 退出应用
     */
    @Override
    public void onBackPressed() {
        // Two presses within 4000 ms close the activity. A press 2500 ms after the toast finishes
        // it, while one after 5000 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastTime < 4000) {
            //退出App
            finish();
        } else {
            ToastUtils.showShort("再点一次退出");
            lastTime = System.currentTimeMillis();
        }
    }

    ///////////////////////////////////////子类必须实现//////////////////////////////////
    /**
     * 创建底部导航每个按钮对应的Fragment
     */
    protected abstract List<PageItem> getPageItems();

    /**
     * 创建左侧菜单的Fragment，可为null
     */
    protected abstract Fragment getMenuFragment();


    ///////////////////////////////Activity生命周期 函数///////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MLogger.t(TAG).d("onCreate~~~~~~~");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        MLogger.t(TAG).d("onResume~~~~~~~");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MLogger.t(TAG).d("onPause~~~~~~~");

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MLogger.t(TAG).d("onDestroy~~~~~~~");

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        MLogger.t(TAG).d("onStart~~~~~~~");

        super.onStart();
    }

    @Override
    protected void onStop() {
        MLogger.t(TAG).d("onStop~~~~~~~");

        super.onStop();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        MLogger.t(TAG).d("onNewIntent~~~~~~~");

        super.onNewIntent(intent);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MLogger.t(TAG).d("onSaveInstanceState~~~~~~~");
        super.onSaveInstanceState(outState);
        // saveData reads pageItems, so it relies on initData having already run.
        saveData(outState);


    }

    ///////////////////////////////////保存状态相关///////////////////////////////////
    /**
     * 保存页面相关数据信息
     */
    private void saveData(@NonNull Bundle bundle) {
        final ArrayList<String> pageNames = new ArrayList<>();
        final ArrayList<String> fragmentTags = new ArrayList<>();
        final ArrayList<Integer> iconRes = new ArrayList<>();

        for (PageItem pageItem : pageItems) {
            pageNames.add(pageItem.getName());
            // This is the tag assigned in initFragments, which restoreData later passes to
            // findFragmentByTag.
            fragmentTags.add(pageItem.getFragment().getTag());
            iconRes.add(pageItem.getIconRes());
        }
        bundle.putStringArrayList(KEY_PAGE_NAMES, pageNames);
        bundle.putStringArrayList(KEY_FRAGMENT_TAGS, fragmentTags);
        bundle.putIntegerArrayList(KEY_ICON_RES, iconRes);

    }

    /**
     * 正常流程不调用
     * 设置pageItems fragments内容
     *
     * @param bundle 状态销毁后 重建恢复数据
     */
    private void restoreData(@NonNull Bundle bundle) {

        final ArrayList<String> pageNames = bundle.getStringArrayList(KEY_PAGE_NAMES);
        final ArrayList<String> fragmentTags = bundle.getStringArrayList(KEY_FRAGMENT_TAGS);
        final ArrayList<Integer> iconRes = bundle.getIntegerArrayList(KEY_ICON_RES);
        //检测各个List是否异常
        if (pageNames == null || fragmentTags == null || iconRes == null
                || pageNames.size() != fragmentTags.size()
                || pageNames.size() != iconRes.size()) {
            // A missing list or any mismatch in length aborts recreation, since the three lists
            // are read by the same index.
            throw new InvalidParameterException("PageItem 状态恢复异常");
        }
        //获得Fragment
        pageItems = new ArrayList<>();
        for (int i = 0; i < pageNames.size(); i++) {
            // Reuses the instance the fragment manager recreated from its saved state, instead of
            // creating a new one, so the container does not get a second copy.
            final Fragment fragmentCurrent = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(i));
            pageItems.add(new PageItem(fragmentCurrent, iconRes.get(i), pageNames.get(i)));
            //Fragment列表
            fragments.add(fragmentCurrent);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onRestart() {
        MLogger.t(TAG).d("onRestart~~~~~~~");
        super.onRestart();
    }

    /**
     * Any non-null Bundle counts as a recreation.
     */
    private boolean checkRestoreState(Bundle savedInstanceState) {
        return savedInstanceState != null;
    }
}
