/*
 * Works like IconAdapter but for IconItemData: each row's icon loads from picUrl into the
 * ItemIconBinding that BaseAdapter inflates for each position.
 */
package com.alsarix.doutu.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.data.publicdata.IconItemData
import com.alsarix.doutu.databinding.ItemIconBinding
import com.alsarix.doutu.util.GlideLoadingTool

class IconAdapter2(dataList: List<IconItemData>, itemDataOnClick: ItemDataOnClick<IconItemData>): BaseAdapter<IconItemData, ItemIconBinding>(dataList,itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition=0
    override fun setDataView(binding: ItemIconBinding, data: IconItemData, position: Int) {
        GlideLoadingTool.glideLoad(binding.ivIcon,data.picUrl)
        // A tap redraws every row before reporting constraintLayout, the position and the data to
        // the listener.
        binding.root.setOnClickListener {

            notifyDataSetChanged()
            sendOnClick(binding.constraintLayout,position,data)
        }
    }

}
