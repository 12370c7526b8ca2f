/*
 * A VIP membership purchase screen: it shows the user's login and VIP status, loads the list of
 * plans, and lets the user pick a plan and a payment channel before paying. initData wires views
 * and listeners and calls presenter.startGetData(-1). getSuccessful takes the plan list,
 * preselects its first entry into payData and firstData, and fills the horizontal list. startPay
 * checks the agreement box and login, then sends the chosen plan id and channel to the presenter.
 * Event bus messages either refresh the user block (event 0) or close the screen after payment
 * (event 1), and getMessage reports failures.
 */
package com.alsarix.doutu.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom

import com.alsarix.doutu.R
import com.alsarix.doutu.adapter.VipAdapter
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.databinding.ActivityVipMineBinding
import com.alsarix.doutu.myinterface.MyItemDecoration
import com.alsarix.doutu.presenter.VipPresenter
import com.alsarix.doutu.ui.fragment.MyFragment
import com.alsarix.doutu.util.DialogManagerTool
import com.alsarix.doutu.util.GlideLoadingTool
import com.alsarix.doutu.util.MyBundleData
import com.alsarix.doutu.util.SpannableStringTool
import com.alsarix.doutu.util.showToast
import com.syberel.basedemeo.data.publicdata.PublicVipData
import com.thl.thl_advertlibrary.config.AdvertConfig

class NewVipActivity : BaseMVPActivity<ActivityVipMineBinding, Any?, VipPresenter>() {
    /**
     * The plan that startPay sends. It stays null until a non-empty list loads, and it is replaced
     * by list taps and by taps on the top card.
     */
    private var payData: PublicVipData? = null
    /**
     * The first plan of the loaded list; it fills the top card and is reselected when that card is
     * tapped.
     */
    private var firstData: PublicVipData? = null
    private var chooseView: View? = null
    private var chooseView2: TextView? = null
    private val dataList: MutableList<PublicVipData> = mutableListOf()
    /**
     * The payment checkbox that is currently checked. initData assigns it to the WeChat box before
     * any click can reach onMyClick, which the lateinit field requires.
     */
    private lateinit var cbflage: CheckBox
    /**
     * Set by the pay-channel config and by checkbox taps; the generic tvOkPay button pays with
     * this value.
     */
    private var vipPayType: Int = 1 //1是微信，2是支付宝

    override fun initData() {
        cbflage = binding.cbWxPay
        chooseView = binding.constraintLayout
        chooseView2 = binding.tvItemmore
        setUserdata()
        // The -1 call requests the plan list, whose result getSuccessful casts to a list.
        presenter.startGetData(-1)
        // When f_PayConfirm is "0", the agreement box is pre-checked and hidden, so startPay's
        // agreement check passes. Any other non-null value leaves the box as the layout defines
        // it. A null model or field shows the box unchecked.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.f_PayConfirm != null) {
            if (AdvertConfig.freeTimeModel.f_PayConfirm.equals("0")) {
                binding.cbVip.isChecked = true
                binding.cbVip.visibility = View.GONE
            }

        } else {
            binding.cbVip.isChecked = false
            binding.cbVip.visibility = View.VISIBLE
        }

        // Builds the agreement line. Tapping the "会员服务协议" span opens WebViewActivity with the
        // vipurl key. NEW_TASK is needed because the start uses the application context, not this
        // activity.
        SpannableStringTool {
            AppDisposition.appContext.startActivity(
                Intent(AppDisposition.appContext, WebViewActivity::class.java)
                    .putExtras(MyBundleData.setKeyData(AppDisposition.vipurl, it))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
            .setText("购买前请仔细阅读《会员服务协议》")
            .setTextStringSpan("会员服务协议", color = Color.parseColor("#386FEB"))
            .setMovementMethod(binding.tvVipUrl)
        binding.ivUserAvatar.setOnClickListener {
            if (!AppDisposition.getUserData().isLogin()) AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    NewLoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Moves the selection back to the first plan: it clears the old plan's isChoose flag,
        // marks firstData, and highlights the card.
        binding.constraintLayout.setOnClickListener {
            payData?.isChoose = false
            payData = firstData
            payData?.isChoose = true
            setChooseView(it)
        }
        // Channel "1" shows only the WeChat controls and channel "2" only the Alipay ones. An
        // empty or other value keeps the layout defaults with vipPayType 1.
        if (AdvertConfig.freeTimeModel != null && !TextUtils.isEmpty(AdvertConfig.freeTimeModel.getF_PayChannel())) {
            if (AdvertConfig.freeTimeModel.getF_PayChannel().equals("1")) {
                binding.tvWxPay.visibility = View.VISIBLE
                binding.cbWxPay.visibility = View.VISIBLE
                binding.tvOkPayWx.visibility = View.VISIBLE
                binding.tvOkPayAli.visibility = View.GONE
                binding.cbAliPay.visibility = View.GONE
                binding.tvAliPay.visibility = View.GONE
                binding.LLAliPay.visibility = View.GONE
                binding.LLWxPay.visibility = View.VISIBLE
                vipPayType = 1
            }
            if (AdvertConfig.freeTimeModel.getF_PayChannel().equals("2")) {
                binding.tvWxPay.visibility = View.GONE
                binding.tvAliPay.visibility = View.VISIBLE
                binding.cbWxPay.visibility = View.GONE
                binding.cbAliPay.visibility = View.VISIBLE
                binding.tvOkPayWx.visibility = View.GONE
                binding.tvOkPayAli.visibility = View.VISIBLE
                binding.LLAliPay.visibility = View.VISIBLE
                binding.LLWxPay.visibility = View.GONE
                vipPayType = 2
            }
        }
        binding.ivUserAvatar.setOnClickListener {
            if (!AppDisposition.getUserData().isLogin()) AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    NewLoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.tvUserName.setOnClickListener {
            if (!AppDisposition.getUserData().isLogin()) AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    NewLoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        setOnClickListener(
            binding.LLWxPay,
            binding.tvWxPay,
            binding.cbWxPay,
            binding.LLAliPay,
            binding.tvAliPay,
            binding.cbAliPay,
            binding.tvOkPay,
            binding.tvOkPayWx,
            binding.tvOkPayAli
        )
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * The three pay buttons start payment: tvOkPay uses the selected channel, while the WeChat and
     * Alipay buttons force 1 or 2. Any other registered view belongs to the WeChat or Alipay row.
     */
    override fun onMyClick(v: View) {
        v.let {
            if (it.id == binding.tvOkPay.id) {
                startPay(vipPayType)
            } else if (it.id == binding.tvOkPayWx.id) {
                startPay(1)
            } else if (it.id == binding.tvOkPayAli.id) {
                startPay(2)
            } else {
                // Unchecks the previous box first so that only one stays checked. For example,
                // tapping tvAliPay unchecks cbWxPay, checks cbAliPay and sets vipPayType to 2.
                cbflage.isChecked = false
                cbflage = if (it.id == binding.LLWxPay.id || it.id == binding.tvWxPay.id || it.id == binding.cbWxPay.id) {
                    binding.cbWxPay
                } else {
                    binding.cbAliPay
                }
                cbflage.isChecked = true
                vipPayType =
                    if (it.id == binding.LLWxPay.id || it.id == binding.tvWxPay.id || it.id == binding.cbWxPay.id) {
                        1
                    } else {
                        2
                    }
            }
        }
    }

    /**
     * When logged in, shows the user name, or the phone number if the name is empty, and the
     * avatar or a default icon. The expiry line is set only when a VIP time exists. When logged
     * out, shows a login prompt. Runs at start and on event 0 after login.
     */
    private fun setUserdata() {
        if (AppDisposition.getUserData().isLogin()) {
            binding.tvUserName.text = if (TextUtils.isEmpty(
                    AppDisposition.getUserData().getUserName()
                )
            ) AppDisposition.getUserData().phone else AppDisposition.getUserData().userName
            if (TextUtils.isEmpty(AppDisposition.getUserData().getAvatar())) GlideLoadingTool.glideLoad(
                binding.ivUserAvatar, R.mipmap.user_icon_id, 1000
            ) else GlideLoadingTool.glideLoad(
                binding.ivUserAvatar, AppDisposition.getUserData().getAvatar(), 1000
            )
            if (!TextUtils.isEmpty(AppDisposition.getUserData().getUserVipTime())) {
                binding.tvUserNameTime.text =
                    "会员有效期：" + AppDisposition.getUserData().getUserVipTime()
            }
            binding.ivVipIcon.setImageResource(
                if (!AppDisposition.getUserData().getIsVip()) R.mipmap.me_ic_vip_gray else R.mipmap.me_ic_vip
            )
        } else {
            binding.tvUserName.text = "立即登录"
            GlideLoadingTool.glideLoad(
                binding.ivUserAvatar,
                R.mipmap.user_icon_id, 1000
            )
            binding.tvUserNameTime.text = "当前暂未开通会员"
            binding.ivVipIcon.setImageResource(
                if (!AppDisposition.getUserData().getIsVip()) R.mipmap.me_ic_vip_gray else R.mipmap.me_ic_vip
            )
        }
    }

    /**
     * The checks run in order: agreement first, then login, then a selected plan. The loading
     * dialog opened here stays until getMessage or event 1 dismisses it.
     */
    private fun startPay(payType: Int) {
        if (!binding.cbVip.isChecked) {
            showToast("请阅读并同意会员服务协议")
            return
        }
        if (AppDisposition.getUserData().isLogin()) {
            if (payData != null) {
                DialogManagerTool.openLoadingDialog(this, "正在为您发起支付！")
                // payData was checked for null just above, and it is only reassigned on the main
                // thread, so the !! holds here.
                presenter.startGetData(payType, payData!!.id)
            } else {
                showToast("请选择要开通会员的类型吧")
            }
        } else {
            AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    NewLoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            showToast("需要登录才能支付哦")
        }
    }

    /**
     * Event 0 refreshes the user block. Event 1 carries the payment result text: the dialog
     * closes, a toast shows the text, MyFragment is notified, and the screen finishes.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        data.let {
            if (it.eventNumber == 0) {
                setUserdata()
            } else if (it.eventNumber == 1) {
                DialogManagerTool.dismissLoadingDialog()
                showToast(it.data.toString())
                EventBus.postData(
                    EventBusData(
                        true,
                        MyFragment::class.java.name,
                        true
                    )
                )
                finish()
            }
        }
    }

    /**
     * Failures from the plan request and the payment request both end here, so the loading dialog
     * is always dismissed before the toast.
     */
    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    /**
     * The unchecked cast throws if the presenter delivers anything but a list. An empty list
     * leaves payData null, so startPay asks the user to pick a plan.
     */
    override fun getSuccessful(o: Any?) {
        (o as List<PublicVipData>).apply list@{
            DialogManagerTool.dismissLoadingDialog()

            if (!isNullOrEmpty()) {
                payData = get(0)
                firstData = get(0)
                setFirstData()
            }
            binding.rvVipList.apply {
                // Tapping a list item only replaces payData; the top card's highlight is not
                // changed here.
                adapter = VipAdapter(this@list.toMutableList(), ItemDataOnClickCustom { _, _, data ->
                    payData = data
                })
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(MyItemDecoration(15, 0, 15, 0))
            }
        }
    }

    /**
     * Fills the top card from firstData and hides the subtitle when it is empty. For example,
     * disPrice 18 and orgPrice 30 show "¥18" and a struck-through "¥ 30". The returned TextPaint
     * is just the last expression of run and is null when firstData is null.
     */
    private fun setFirstData(): TextPaint? =
        firstData?.run {
            binding.tvItemTitle.text = title
            if (TextUtils.isEmpty(subTitle)) binding.tvSubTitle.visibility =
                View.GONE else binding.tvSubTitle.text = subTitle
            binding.tvItemMoney.text = "¥$disPrice"
            binding.tvItemOldMoney.text = "¥ $orgPrice"
            binding.tvItemmore.text = " $subTitle"
            binding.tvItemOldMoney.paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                // This assignment overwrites the one above, so the final flags are strike-through
                // plus anti-aliasing.
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

        }

    /**
     * 设置选中的view
     * */
    private fun setChooseView(view: View?) {
        // Resets the previously highlighted card before highlighting the new view. chooseView2
        // gets the same color both before and after the swap.
        chooseView?.setBackgroundResource(R.drawable.vip_im_unselected)
        chooseView2?.setTextColor(Color.parseColor("#333333"))
        chooseView = view
        chooseView?.setBackgroundResource(R.drawable.vip_im_selected)
        chooseView2?.setTextColor(Color.parseColor("#333333"))
    }
}
