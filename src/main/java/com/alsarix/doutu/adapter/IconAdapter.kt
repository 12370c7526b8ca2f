/*
 * Shows each ChangeIconItemData as an icon that GlideLoadingTool loads from picUrl into the
 * ItemIconBinding, which BaseAdapter inflates and passes to setDataView once for each bound
 * position.
 */
package com.alsarix.doutu.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.data.publicdata.ChangeIconItemData
import com.alsarix.doutu.databinding.ItemIconBinding
import com.alsarix.doutu.util.GlideLoadingTool

class IconAdapter(dataList: List<ChangeIconItemData>, itemDataOnClick: ItemDataOnClick<ChangeIconItemData>): BaseAdapter<ChangeIconItemData,ItemIconBinding>(dataList,itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition=0
    override fun setDataView(binding: ItemIconBinding, data: ChangeIconItemData, position: Int) {
        GlideLoadingTool.glideLoad(binding.ivIcon,data.picUrl)
        // A tap redraws every row, then reports constraintLayout, not the tapped root, with its
        // position and data.
        binding.root.setOnClickListener {
            notifyDataSetChanged()
            sendOnClick(binding.constraintLayout,position,data)
        }
    }

}
