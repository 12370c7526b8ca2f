/*
 * Builds one section per ChangeIconData, made of a title taken from relatePicTypeName and a nested
 * horizontal RecyclerView whose IconAdapter shows that section's list. Tapping the section reports
 * it to this adapter's listener, while tapping an icon inside opens ChangeIconActivity with that
 * icon's picUrl in the extras. BaseAdapter gives each position its own view type and
 * non-recyclable holder, so each section keeps its own row view and nested list.
 */
package com.alsarix.doutu.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.publicdata.ChangeIconData
import com.alsarix.doutu.data.publicdata.ChangeIconItemData
import com.alsarix.doutu.databinding.ItemIconContentBinding
import com.alsarix.doutu.myinterface.MyItemDecoration
import com.alsarix.doutu.ui.ChangeIconActivity
import com.alsarix.doutu.util.MyBundleData

class IconContentAdapter(dataList: List<ChangeIconData>, itemDataOnClick: ItemDataOnClick<ChangeIconData>): BaseAdapter<ChangeIconData,ItemIconContentBinding>(dataList,itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition=0
    override fun setDataView(binding: ItemIconContentBinding, data: ChangeIconData, position: Int): Unit {
        binding.tvItemTitle.text=data.relatePicTypeName

        binding.root.setOnClickListener {
            notifyDataSetChanged()
            sendOnClick(binding.constraintLayout,position,data)}
        binding.appList.apply {
            // A new IconAdapter is set on every bind, so the inner list always shows this
            // position's data.list.
            adapter= IconAdapter( data.list, ItemDataOnClickCustom<ChangeIconItemData> { _, _, iconItem ->
                val intent = Intent(
                    AppDisposition.appContext,
                    ChangeIconActivity::class.java)
                        .putExtras(
                            MyBundleData.setKeyData("",iconItem.picUrl))
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // non-Activity context, and this call goes through AppDisposition.appContext.
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                AppDisposition.appContext.startActivity(intent)
            })
            // The inner icons form a single horizontal row. The spacing is added once per row view,
            // not again on each bind.
            layoutManager= LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL,false)
            if (itemDecorationCount == 0) addItemDecoration(MyItemDecoration(15,0,15,0))
        }

    }



}
