/*
 * Shows a single-column list of icon sets for the category passed in by the caller. initData reads
 * a ChangeIconData and an Int from the bundle, sets the title and hands both to getChangeIcon.
 * getChangeIcon sends one request per entry of data.list and collects each returned IconData into
 * a local list. A worker thread waits until every request has either succeeded or failed, then
 * builds the adapter, layout manager and item decoration on the UI thread.
 */
package com.alsarix.doutu.ui

import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import com.alsarix.doutu.adapter.IconContentAdapter2
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.publicdata.ChangeIconData
import com.alsarix.doutu.data.publicdata.IconData
import com.alsarix.doutu.databinding.ActivityContentIconBinding
import com.alsarix.doutu.myinterface.MyItemDecoration
import com.alsarix.doutu.publicapi.PublicRetrofitManager
import com.alsarix.doutu.util.showToast
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import java.util.concurrent.CountDownLatch

class IconContentActivity : BaseActivity<ActivityContentIconBinding>() {

    var picList = mutableListOf<IconData>()

    override fun initData() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Bundle index 0 must hold a ChangeIconData and index 1 an Int, or these casts throw a
        // ClassCastException.
        val data = getBundleData(0) as ChangeIconData
        val position = getBundleData(1) as Int
        binding.ivTitle.text = data.relatePicTypeName
        getChangeIcon(data, position)
    }

    private fun getChangeIcon(data: ChangeIconData, position: Int) {
        // One count per request; the list is shown once every request has answered
        val countDownLatch = CountDownLatch(data.list.size)
        // Filled from the response callbacks, so items appear in the order replies arrive rather
        // than the order of data.list, and a failed request adds nothing.
        val picList = mutableListOf<IconData>()
        data.list.forEach {
            val request = PublicApiConst.getBaseHaMap()
            // Every request carries the current user's token and its entry's picTypeName, so only
            // picTypeName differs between requests.
            request["token"] = AppDisposition.userData.token
            request["withoutToken"] = 1
            request["picTypeName"] = it.picTypeName
            val requestBody = PublicApiConst.getRequestBody(request)
            PublicRetrofitManager.apiRequest.getpicChangeMore(requestBody).enqueue(
                PublicRequsetCallBack({ item: IconData ->
                    picList.add(item)
                    countDownLatch.countDown()
                },
                    {
                        showToast(it)
                        // Counting down on failure as well keeps the latch from waiting forever
                        // when a request fails.
                        countDownLatch.countDown()
                    })
            )
        }
        // await blocks, so it runs on its own thread and the views are touched only through
        // runOnUiThread. With an empty data.list the latch starts at zero and an empty list is
        // shown at once.
        Thread {
            countDownLatch.await()
            runOnUiThread {
                binding.itemContent.apply {
                    adapter =
                        IconContentAdapter2(picList, ItemDataOnClickCustom<IconData> { view, i, t ->

                        })
                    // One span, so the grid lays items out in a single column.
                    layoutManager = GridLayoutManager(context, 1)
                    addItemDecoration(
                        MyItemDecoration(
                            15,
                            0,
                            15,
                            30
                        )
                    )
                }
            }
        }.start()

    }

}
