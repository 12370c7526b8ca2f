/*
 * Connects a TabLayout to a ViewPager2 of fragments and keeps the tabs' custom views styled to
 * match the current page. The init block makes a tab click scroll the pager to that page.
 * setContent installs the adapter and page callback, then attaches the mediator that gives each
 * tab a view from getView. On each page change, setView restyles every tab. setStop undoes the
 * mediator and callback, so it belongs after setContent.
 */
package com.alsarix.doutu.util

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.torretia.newmymvpkotlin.tool.viewpager2.DepthPageTransformer
import cn.torretia.newmymvpkotlin.tool.viewpager2.ScaleInTransformer
import cn.torretia.newmymvpkotlin.tool.viewpager2.ZoomOutPageTransformer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition

/**
 *  V : 需要用到的布局binding
 *  fragmentManager : fragment管理器
 *  activity : activity
 *  tabLayout : tab
 *  tabViewPager : viewpager
 *  getView : 获取tab的view
 *  setView : 设置tab的样式
 */
@SuppressLint("RestrictedApi")
class ViewPageFrTabTool<V : ViewBinding>(
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity,
    private val tabLayout: TabLayout,
    val tabViewPager: ViewPager2,
    private val getView: () -> V,
    private val setView: (View, Boolean, Int) -> Unit
) {

    /**
     * Assigned only in setContent, so calling setStop earlier throws here, and that catch swallows
     * the error.
     */
    private lateinit var mediator: TabLayoutMediator

    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabViewPager.setCurrentItem(tab.position, true)
                tabViewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    // Updates every tab's custom view to reflect whether it is the selected page
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {

        // With three tabs and position 1, setView is called with (view, false, 0), (view, true, 1)
        // and (view, false, 2).
        override fun onPageSelected(position: Int) {

            for (index in 0 until tabLayout.tabCount) {
                val tabAt = tabLayout.getTabAt(index)
                if (tabAt != null) {
                    // A tab with no custom view is skipped, so it never receives styling.
                    tabAt.customView?.let { setView(it, position == tabAt.position, index) }
                }
            }
        }
    }

    fun setTabLayoutColor(color: Int) {
        // color is a color resource id, resolved through the application context.
        tabLayout.tabRippleColor =
            ColorStateList.valueOf(AppDisposition.appContext.resources.getColor(color))
    }

    fun tabLayout() {
        // In scrollable mode, tabs keep their own width and scroll sideways rather than shrinking
        // to fit.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    @SuppressLint("RestrictedApi")
    fun setContent(fragments: List<Fragment>, titles: List<String>, offscreenPageLimit: Boolean = true) {
        // If the two lists differ in size, it returns without doing anything, and the pager keeps
        // whatever adapter it had.
        if (fragments.size != titles.size) {
            return
        }

        // Hiding the indicator leaves setView as the only visual sign of which tab is selected.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabRippleColor =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.nocolor))
        // With true, every page stays alive: four fragments give a limit of 4.
        tabViewPager.offscreenPageLimit = if (offscreenPageLimit) fragments.size else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        tabViewPager.adapter = object : FragmentStateAdapter(fragmentManager, activity.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the caller's own instances, so each fragment in the list is used as
                // given.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        tabViewPager.registerOnPageChangeCallback(changeCallback)

        // Each tab gets a fresh binding root from getView. The mediator refreshes tabs when
        // adapter data changes, and switches pages without smooth scrolling.
        mediator = TabLayoutMediator(tabLayout, tabViewPager, true, false) { tab, _ ->
            tab.customView = getView().root
        }

        mediator.attach()
    }

    /**
     * 过渡动画
     */
    fun setDepthPageTransformer() {
        // Each transformer setter replaces whichever transformer was set before.
        tabViewPager.setPageTransformer(DepthPageTransformer())
    }


    /**
     * 过渡动画
     */
    fun setScaleInTransformer() {
        tabViewPager.setPageTransformer(ScaleInTransformer())
    }


    /**
     * 过渡动画
     */
    fun setZoomOutPageTransformer() {
        tabViewPager.setPageTransformer(ZoomOutPageTransformer())
    }

    fun setStop() {
        try {
            // Any exception here is swallowed. If detach fails, the callback stays registered.
            mediator.detach()
            tabViewPager.unregisterOnPageChangeCallback(changeCallback)
        } catch (e: Exception) {
        }

    }
}
