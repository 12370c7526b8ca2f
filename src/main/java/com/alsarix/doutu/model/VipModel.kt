/*
 * Loads the VIP goods list or starts an Alipay or WeChat payment for a chosen goods item. getData
 * first makes sure a PayHelper exists, then picks the path by the pay type under key "0". The
 * server's payment reply goes to PayHelper. The helper's success callback refreshes user info and
 * then posts a "payment successful" EventBus event aimed at NewVipActivity. Each request is
 * registered with addCall before it is enqueued.
 */
package com.alsarix.doutu.model

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.alipay.AliPay
import com.alsarix.doutu.data.alipay.PublicWxPayInfo
import com.alsarix.doutu.helper.PayHelper
import com.alsarix.doutu.publicapi.PublicRetrofitManager
import com.alsarix.doutu.ui.NewVipActivity
import com.alsarix.doutu.util.DialogManagerTool
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicUserHttpApiTool
import com.syberel.basedemeo.data.publicdata.PublicVipData

import okhttp3.RequestBody

class VipModel : BaseModel<List<PublicVipData>>() {
    /**
     * Built once, lazily, from the current activity; if there is no activity it stays null, and
     * payment replies are not passed on.
     */
    private var payHelper: PayHelper? = null
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        initPayHelper()
        // Example: type -1 only loads goods; type 2 with key "1" = 5L sends goodsId 5 with payType
        // 2 to Alipay; any other type, such as 1, goes to WeChat Pay.
        val type = map["0"] as Int
        if (type == -1) {
            getGoods()
            return
        }
        val hashMap: HashMap<String, Any> = PublicApiConst.getBaseHaMap()
        hashMap["token"] = AppDisposition.userData.token
        hashMap["userId"] = AppDisposition.userData.userid
        // For pay types other than -1, key "1" must hold a Long.
        hashMap["goodsId"] = map["1"] as Long
        hashMap["payType"] = type
        hashMap["name"] = AppDisposition.userData.userName
        if (type == 2) {
            payAli(PublicApiConst.getRequestBody(hashMap))
        } else {
            payWx(PublicApiConst.getRequestBody(hashMap))
        }
    }

    private fun initPayHelper() {
        if (payHelper != null) return
        val act = getActivity() ?: return
        // The first lambda runs on payment success and the second gets the error text.
        payHelper = PayHelper(act as AppCompatActivity, BaseViewCustom({
            //刷新用户的所有信息
            PublicUserHttpApiTool.info(TFInterfaceCustom {
                EventBus.postData(
                    EventBusData(
                        "支付成功",
                        NewVipActivity::class.java.name,
                        true, "", 1
                    )
                )
            })
        }, {
            postMessage(it)
        }))
    }

    private fun getGoods() {
        val ha = PublicApiConst.getBaseHaMap()
        val call = PublicRetrofitManager.getApiRequest().getVipGoods(PublicApiConst.getRequestBody(ha))
        addCall(call)
        call.enqueue(PublicRequsetCallBack({
            // An empty goods list is reported as a "zero goods" message, not as a success.
            if (it.isNotEmpty()) {
                postSuccessful(it)
            } else {
                postMessage("获取商品为0")
            }
        }, {
            postMessage(it)
        }))
    }

    private fun payWx(requestBody: RequestBody) {
        val call = PublicRetrofitManager.getApiRequest().payWx(requestBody)
        addCall(call)
        // The server's WeChat payment info is passed to the helper unchanged.
        call.enqueue(PublicRequsetCallBack({ it: PublicWxPayInfo ->
            payHelper?.gotoWxPayPublic(it)
        }, {
            postMessage(it)
        }))
    }

    private fun payAli(requestBody: RequestBody) {
        val call = PublicRetrofitManager.getApiRequest().payAli(requestBody)
        addCall(call)
        call.enqueue(PublicRequsetCallBack({
            // The Alipay reply is used as the link of a new AliPay object.
            val data = AliPay()
            data.link = it
            payHelper?.gotoAliPay(data)
        }, {
            // Only this failure path closes the loading dialog before posting the message.
            DialogManagerTool.dismissLoadingDialog()
            postMessage(it)
        }))
    }

}
