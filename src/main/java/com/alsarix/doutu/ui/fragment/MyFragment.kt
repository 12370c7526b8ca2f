/*
 * Builds the profile tab. It fills the header views from the shared AppDisposition.userData and
 * wires each row to open a screen. initData renders the user state through setUserdata first, then
 * attaches click listeners. eventData reruns setUserdata whenever an EventBusData arrives, so the
 * header follows later login or membership changes. The contact row opens a support-chat page
 * whose URL comes from getContactUrl, which keeps a device id and a user id in a private
 * SharedPreferences file so they persist across launches.
 */
package com.alsarix.doutu.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import androidx.core.view.isVisible
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.publicdata.PublicResourceData
import com.alsarix.doutu.databinding.FragmentMineBinding
import com.alsarix.doutu.publicapi.PublicRetrofitManager
import com.alsarix.doutu.ui.ContainerActivity
import com.alsarix.doutu.ui.NewLoginActivity
import com.alsarix.doutu.ui.NewVipActivity
import com.alsarix.doutu.ui.SettingActivity
import com.alsarix.doutu.util.GlideLoadingTool
import com.alsarix.doutu.util.showToast
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity
import com.thl.utils.PackageUtil
import java.util.UUID

class MyFragment : BaseFragment<FragmentMineBinding>() {
    override fun initData() {
        setUserdata()
        binding.userContent.setOnClickListener {
            // Acts only when logged out; a tap by a logged-in user does nothing. The activity is
            // started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set:
            // without it, starting an activity from a non-Activity context throws.
            if (!AppDisposition.userData.isLogin()) {
                val intent = Intent(AppDisposition.appContext, NewLoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppDisposition.appContext.startActivity(intent)
            }

        }
        binding.ivMyMake.setOnClickListener {
            // Both make icons call openFragment with the same argument, 10, so they lead to the
            // same page.
            ContainerActivity.openFragment(context, 10)
        }
        binding.ivMyMake2.setOnClickListener {
            ContainerActivity.openFragment(context, 10)
        }
        binding.llFeedBack.setOnClickListener {
            ContainerActivity.openFragment(context, 2)
        }
        binding.llContact.setOnClickListener {
            // getContactUrl runs on each click, so login details and stored ids are read fresh
            // every time.
            Fhad_WebPageActivity.openActivity(
                context,
                getContactUrl(),
                "在线客服"
            )
        }

        binding.llSetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        binding.llMyCollect.setOnClickListener {
            ContainerActivity.openFragment(context, 5)
        }

        binding.llAbout.setOnClickListener {
            ContainerActivity.openFragment(context, 1)
        }
        binding.ivVip.setOnClickListener {
            // Opens the VIP screen whatever the login state. It uses the application context, so
            // it needs the new-task flag.
            val intent = Intent(AppDisposition.appContext, NewVipActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
    }
    override fun eventData(data: EventBusData) {
        // Every event triggers a full header refresh; the payload is not inspected.
        super.eventData(data)
        setUserdata()
    }
    private fun setUserdata() {
        if (AppDisposition.userData.isLogin()) {
            // TextUtils.isEmpty treats both null and "" as empty, so in either case the phone
            // number is shown instead of the name.
            binding.tvUserName.text = if (TextUtils.isEmpty(AppDisposition.userData.userName)) {
                AppDisposition.userData.phone
            } else {
                AppDisposition.userData.userName
            }

            if (TextUtils.isEmpty(AppDisposition.userData.avatar)) {
                // An empty avatar falls back to the bundled user_icon_id image.
                GlideLoadingTool.glideLoad(binding.ivUserAvatar, R.mipmap.user_icon_id,1000)
            } else {
                GlideLoadingTool.glideLoad(binding.ivUserAvatar, AppDisposition.userData.avatar,1000)
            }
            // The default text is set first and then overwritten only when a VIP time exists, so
            // an empty time leaves the default message in place.
            binding.tvUserNameTime.text = "当前暂未开通会员"
            if (!TextUtils.isEmpty(AppDisposition.userData.userVipTime)) {
                binding.tvUserNameTime.text = "会员有效期：${AppDisposition.userData.userVipTime}"
            }

            if (!TextUtils.isEmpty(AppDisposition.userData.userVipTime)) {
                binding.vipTime.text = "vip服务时间：${AppDisposition.userData.userVipTime}"
            }

            // When the time is empty, the line above skips its update and vipTime keeps whatever
            // text it held before; hiding the view keeps that old text from showing.
            if (!TextUtils.isEmpty(AppDisposition.userData.userVipTime)) {
                binding.vipTime.isVisible = true
            } else {
                binding.vipTime.isVisible = false
            }

            if (AppDisposition.userData.isVip) {
                binding.topText.text="已解锁全站功能"
            } else {
                binding.topText.text="解锁全站功能"
            }
            // isVipText and ivVipIcon are driven by the same flag in opposite ways, so exactly one
            // of them is visible.
            binding.isVipText.isVisible = (AppDisposition.userData.isVip).not()
            binding.ivVipIcon.isVisible = AppDisposition.userData.isVip
        } else {
            // The logged-out branch resets every view that the logged-in branch sets, so a logout
            // event clears the earlier user's details.
            binding.tvUserName.text = "立即登录"
            GlideLoadingTool.glideLoad(binding.ivUserAvatar, R.mipmap.user_icon_id,1000)
            binding.tvUserNameTime.text = "- 登录后更精彩 -"
            binding.vipTime.isVisible = false
            binding.topText.text = "我的"
            binding.isVipText.isVisible = true
            binding.ivVipIcon.isVisible = false
        }
    }

    /**
     * 获取背景列表
     */
    private fun getBackgroundList() {
        // Extends the base map from getBaseHaMap with the query fields. getRequestBody serializes
        // it, and enqueue runs the call asynchronously. Success shows the returned
        // PublicResourceData list as a toast, and failure shows the error message.
        val map = PublicApiConst.getBaseHaMap()
        map.put("type", 1)
        map.put("category", "贴纸")
        map.put("token", AppDisposition.userData.token)
        map.put("withoutToken", 1)
        PublicRetrofitManager.getApiRequest().getResource(
            PublicApiConst.getRequestBody(map)
        ).enqueue(
            PublicRequsetCallBack(
                { data: List<PublicResourceData> ->
                    showToast(data.toString())
                },
                { errorMsg: String ->
                    showToast(errorMsg)
                }
            )
        )
    }

    private fun getContactUrl(): String {
        val app_name = requireActivity().resources.getString(R.string.app_name)
        val custom_nickname = "${app_name}客服"
        var user_id: String
        var device_id: String


        // This private file holds the two keys my_device_id and newUserId.
        val preferences: SharedPreferences =
            requireActivity().getSharedPreferences(
                "kefu_sharedfile",
                Context.MODE_PRIVATE
            )
        val edit = preferences.edit()
        //设备id
        device_id = preferences.getString("my_device_id", "").toString()
        // A random UUID is generated only when no device id is stored yet, then saved; later calls
        // reuse it, so the chat page sees the same device across sessions.
        if (TextUtils.isEmpty(device_id)) {
            device_id = UUID.randomUUID().toString()
            edit.putString("my_device_id", device_id)
            edit.apply()
        }

        //user_id
        if (AppDisposition.userData.isLogin()) {

            //登陆过
            val newUserId = preferences.getString("newUserId", "").toString()
            // Reuses the stored newUserId when one exists; otherwise it takes the current time in
            // milliseconds as a string. The value is written back on every call, and apply() saves
            // it asynchronously.
            user_id = if (TextUtils.isEmpty(newUserId)) {
                System.currentTimeMillis()
                    .toString()
            } else {
                newUserId
            }
            edit.putString("newUserId", user_id)
            edit.apply()

        } else {
            val newUserId = preferences.getString("newUserId", "").toString()
            user_id = if (TextUtils.isEmpty(newUserId)) {
                System.currentTimeMillis()
                    .toString()
            } else {
                newUserId
            }
            edit.putString("newUserId", user_id)
            edit.apply()
        }

        //登陆信息
        var nickname: String
        var avatar: String
        // A logged-in user sends their own avatar and name; a guest gets a fixed image and a guest
        // nickname.
        if (AppDisposition.userData.isLogin()) {
            //已经登陆
            avatar = AppDisposition.userData.avatar
            nickname = AppDisposition.userData.userName
        } else {
            //未登陆
            avatar = "https://resource.assets.example/chat/imgs/ic_yonghu.png"
            nickname = "游客"
        }

        val custom_avatar = "https://resource.assets.example/chat/imgs/ic_kefu.png"
        val custom_img = "0"

        val app_dw = "CUSTOM_ID_PLACEHOLDER"


        val app_version = PackageUtil.getVersionName(context)
        //这是渠道号
        val channel = "huawei"
        val package_name = AppDisposition.appContext.packageName
        // Only avatar and nickname go through Uri.encode, since they can contain spaces, slashes
        // or non-ASCII text; the ids and package name are appended raw.
        val url = "https://chat.support.example/chat-client/index.html?" +
                "user_id=$user_id&" +
                "device_id=$device_id&" +
                "avatar=${Uri.encode(avatar)}&" +
                "nickname=${Uri.encode(nickname)}&" +
                "package_name=$package_name&"

        // Each appended parameter ends with "&" except the last one, so the finished URL has no
        // trailing separator.
        val builder = StringBuilder(url)
        builder.append("custom_id=$app_dw&")
        builder.append("custom_nickname= $custom_nickname&")
        builder.append("custom_avatar=$custom_avatar&")
        builder.append("app_name=$app_name&")
        builder.append("app_version=$app_version&")
        builder.append("channel=$channel&channel=$channel")
        builder.append("&custom_img=$custom_img")
        return builder.toString()
    }


}
