/*
 * Lets the user pick an installed app and a new icon, then creates a home-screen shortcut that
 * carries the picked app's package name, an editable label and the new icon, and opens
 * ShortCutLaunchActivity. Bundle slot 0 supplies the AppInfo of the picked app and slot 1 an icon
 * URL. The request-101 result can replace the picked app. loadSelectIcon turns the URL into a
 * drawable held in newAppInfo. Completed gates the submit button. replaceIcon checks inputs,
 * shortcut permission and VIP or free-use status before performCreateShortCut does the work.
 */
package com.alsarix.doutu.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selnovel.common.utils.PageUtils
import com.selnovel.common.utils.RxTool
import com.selnovel.common.utils.ShortCutUtils
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.basic.PictureSelector
import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.AppInfo
import com.alsarix.doutu.databinding.ActivityChangeIconBinding
import com.alsarix.doutu.ui.fragment.SelectReplaceFragment
import com.alsarix.doutu.util.GlideLoadingTool
import com.alsarix.doutu.util.TestManager
import com.alsarix.doutu.util.webviewtool.setting.AllRequest
import com.alsarix.doutu.util.webviewtool.setting.ShortcutPermission

class ChangeIconActivity : BaseActivity<ActivityChangeIconBinding>() {
    /**
     * App to receive the shortcut, set from bundle slot 0 or from the request-101 result; its
     * packageName is the shortcut target.
     */
    private var oldAppInfo: AppInfo? = null
    /**
     * Carries the new icon drawable; replaceIcon also writes the label into it just before
     * creation.
     */
    private var newAppInfo: AppInfo? = null
    /**
     * Icon URL from bundle slot 1; empty means no icon has been given.
     */
    private var newIcon: String = ""
    /**
     * True only when newIcon is non-empty and oldAppInfo is non-null; recomputed after each change
     * to either.
     */
    private var Completed = false
    /**
     * Built lazily in replaceIcon and reused both there and by onPermissionReject.
     */
    private var dialog: AlertDialog? = null
    /**
     * Recreated on every non-VIP submit.
     */
    private var testmanager: TestManager? = null

    override fun eventData(data: EventBusData) {
        super.eventData(data)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The slot is cast to AppInfo only when it is neither null nor "", so any other type here
        // would throw ClassCastException.
        if (getBundleData(0) != null && getBundleData(0) != "") {
            oldAppInfo = getBundleData(0) as AppInfo
            // The old icon serves as the preview only until an icon URL is present; the slot-1
            // block below overwrites the preview.
            if (newIcon.isEmpty()) {
                GlideLoadingTool.glideLoad(binding.ivPic1, oldAppInfo!!.appIcon, 20)
            }
            binding.etAppname.setText(oldAppInfo!!.appName)
            GlideLoadingTool.glideLoad(binding.oldAppIcon, oldAppInfo!!.appIcon, 20)
            binding.oldAppname.setText(oldAppInfo!!.appName)
        }
        if (getBundleData(1) != null) {
            newIcon = (getBundleData(1) as String)
            // The Glide load is asynchronous, so newAppInfo stays null until it completes; a
            // submit before then gets the "choose new icon" toast.
            loadSelectIcon(newIcon)
            GlideLoadingTool.glideLoad(binding.ivPic1, newIcon, 20)
        }
        binding.selectApp.setOnClickListener {
            // The picked app comes back through onActivityResult under request code 101.
            PageUtils.openGroupActivityForResult(this, SelectReplaceFragment::class.java, 101)
        }
        binding.newIcon.setOnClickListener{
            finish()
        }
        binding.submitBtn.setOnClickListener {
            // Taps are silently ignored while Completed is false.
            if (Completed) {
                replaceIcon()
            }
        }
        // Example: URL "a.png" with an app set gives Completed true, checked_shape and dark text;
        // an empty URL or null app gives unchecked_shape and white text.
        if (newIcon.isNotEmpty() && oldAppInfo != null) {
            Completed = true
            binding.submitBtn.setBackgroundResource(R.drawable.checked_shape)
            binding.submitBtn.setTextColor(Color.parseColor("#222222"))
        } else {
            Completed = false
            binding.submitBtn.setBackgroundResource(R.drawable.unchecked_shape)
            binding.submitBtn.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    override fun onResume() {
        super.onResume()
        // This repeats initData so that the views and the submit state are rebuilt on every resume.
        // The app from the bundle is taken only while none is chosen, so a pick from select_app
        // and an edited name stay.
        if (oldAppInfo == null && getBundleData(0) != null && getBundleData(0) != "") {
            oldAppInfo = getBundleData(0) as AppInfo
            if (newIcon.isEmpty()) {
                GlideLoadingTool.glideLoad(binding.ivPic1, oldAppInfo!!.appIcon, 20)
            }
            binding.etAppname.setText(oldAppInfo!!.appName)
            GlideLoadingTool.glideLoad(binding.oldAppIcon, oldAppInfo!!.appIcon, 20)
            binding.oldAppname.setText(oldAppInfo!!.appName)
        }
        // Every resume starts a fresh loadSelectIcon, so newAppInfo is replaced by a new AppInfo
        // when that load finishes.
        if (getBundleData(1) != null) {
            newIcon = (getBundleData(1) as String)
            loadSelectIcon(newIcon)
            GlideLoadingTool.glideLoad(binding.ivPic1, newIcon, 20)
        }
        if (newIcon.isNotEmpty() && oldAppInfo != null) {
            Completed = true
            binding.submitBtn.setBackgroundResource(R.drawable.checked_shape)
            binding.submitBtn.setTextColor(Color.parseColor("#222222"))
        } else {
            Completed = false
            binding.submitBtn.setBackgroundResource(R.drawable.unchecked_shape)
            binding.submitBtn.setTextColor(Color.parseColor("#ffffff"))
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results leave all state untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    if (data != null) {
                        // The returned app replaces oldAppInfo; the label field, old-icon preview
                        // and old name are then refilled from it.
                        oldAppInfo = data.getSerializableExtra("data") as AppInfo?
                        newAppInfo?.appName = oldAppInfo?.appName
                        if (newIcon.isEmpty()) {
                            GlideLoadingTool.glideLoad(binding.ivPic1, oldAppInfo?.appIcon, 20)
                        }
                        binding.etAppname.setText(oldAppInfo!!.appName)
                        GlideLoadingTool.glideLoad(binding.oldAppIcon, oldAppInfo!!.appIcon, 20)
                        binding.oldAppname.setText(oldAppInfo!!.appName)
                        // Same submit-state rule as in initData, rerun because oldAppInfo just
                        // changed.
                        if (newIcon.isNotEmpty() && oldAppInfo != null) {
                            Completed = true
                            binding.submitBtn.setBackgroundResource(R.drawable.checked_shape)
                            binding.submitBtn.setTextColor(Color.parseColor("#222222"))
                        } else {
                            Completed = false
                            binding.submitBtn.setBackgroundResource(R.drawable.unchecked_shape)
                            binding.submitBtn.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }

                102 -> {
                    if (data != null) {
                        data.getStringExtra("url")
                    }
                }

                103 -> {
                    if (data != null) {
                        //图片选择结果回调
                        val selectList = PictureSelector.obtainSelectorList(data)
                        if (ObjectUtils.isNotEmpty(selectList)) {
                            val localMedia = selectList[0]
                            localMedia.cutPath
                        }
                    }
                }

                104 -> if (data != null) {
                    // Replaces newAppInfo wholesale, so replaceIcon then uses this result's
                    // appIcon.
                    newAppInfo = data.getSerializableExtra("data") as AppInfo?
                }
            }
        }
    }

    private fun replaceIcon() {
        // Checks run in order, picked app first and new icon second; each failure shows a toast
        // and stops before any permission or VIP check.
        if (oldAppInfo == null || ObjectUtils.isEmpty(oldAppInfo!!.appName)) {
            ToastUtils.showShort("请选择要替换的图标")
            return
        }
        if (newAppInfo == null || newAppInfo!!.appIcon == null) {
            ToastUtils.showShort("请选择新的图标")
            return
        }
        // An empty field falls back to the old name. Example: blank field with old name "Camera"
        // gives a shortcut labelled "Camera".
        newAppInfo!!.appName = RxTool.getEditTextContent(binding!!.etAppname)
        if (ObjectUtils.isEmpty(newAppInfo!!.appName)) {
            newAppInfo!!.appName = oldAppInfo!!.appName
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(activity!!)
                    .setTitle("注意")
                    .setMessage("请到设置页面手动打开桌面快捷方式权限！")
                    .setNegativeButton("取消") { dialog, which -> }
                    .setPositiveButton("确认") { dialog, which ->
                        val allRequest = AllRequest(activity)
                        // The positive button starts AllRequest, and the negative one just closes
                        // the dialog.
                        allRequest.start()
                    }.create()
        }
        val shortcutPermissionStatus = ShortcutPermission.check(activity)
        // Only statuses 0 and 2 go on to creation; any other value shows the permission dialog
        // instead.
        if (shortcutPermissionStatus == 0 || shortcutPermissionStatus == 2) {
            // VIP users skip the limit. Other users consume a free use before creation starts, so
            // a failed creation still counts.
            if (AppDisposition.userVip) {
                performCreateShortCut()
            } else {
                testmanager = TestManager(activity)
                if (testmanager!!.canUseFreeFeature()) {
                    testmanager!!.incrementUsageCount()
                    performCreateShortCut()
                } else {
                    // When free uses are exhausted, nothing is created and NewVipActivity opens.
                    ArmsUtils.startActivity(Intent(activity, NewVipActivity::class.java))
                }
            }
        } else {
            // Avoids stacking a second show on a dialog already visible.
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    private fun performCreateShortCut() {
        try {
            // The drawable is turned into a bitmap for the shortcut icon; oldAppInfo.packageName
            // is passed alongside ShortCutLaunchActivity as the launch class.
            ShortCutUtils.createShortCut(activity!!, newAppInfo!!.appName, ImageUtils.drawable2Bitmap(newAppInfo!!.appIcon), oldAppInfo!!.packageName, ShortCutLaunchActivity::class.java, object : ShortCutUtils.CreateListener {
                override fun onPermissionReject() {
                    // The callback can arrive after the activity has closed, so the dialog is
                    // shown only while it is still alive.
                    if (activity != null
                                    && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        if (!dialog!!.isShowing) {
                            dialog!!.show()
                        }
                    }
                }

                // Same message as the catch below, so a reported failure and a thrown exception
                // look alike to the user.
                override fun onFail() {
                    ToastUtils.showShort("抱歉，您的手机不支持！")
                }

                override fun onSuccess() {
                    ToastUtils.showShort("快捷方式已创建")
                }

                // The update callbacks report on an existing shortcut rather than a new one.
                override fun onUpdateSucceed() {
                    ToastUtils.showShort("快捷键已更新")
                }

                override fun onUpdateFailed() {
                    ToastUtils.showShort("快捷键更新失败")
                }
            })
        } catch (e: Exception) {
            // Any exception, including a null from the !! reads above, is logged and reported with
            // the unsupported-device toast.
            e.printStackTrace()
            ToastUtils.showShort("抱歉，您的手机不支持！")
        }
    }

    private fun loadSelectIcon(url: String) {
        // Only onResourceReady is handled, so a failed load leaves newAppInfo as it was. Each
        // success creates a fresh AppInfo holding only appIcon.
        Glide.with(this).asDrawable().load(url).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                newAppInfo = AppInfo()
                newAppInfo!!.appIcon = resource
            }
        })
    }
}
