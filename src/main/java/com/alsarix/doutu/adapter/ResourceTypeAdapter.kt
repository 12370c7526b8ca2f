package com.alsarix.doutu.adapter

import android.graphics.Color
import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.data.publicdata.ResourceType
import com.alsarix.doutu.databinding.ItemResourceBinding

//创建表情页面类型

class ResourceTypeAdapter(

    dataList: MutableList<ResourceType>,
    itemDataOnClick: ItemDataOnClick<ResourceType>
) : BaseAdapter<ResourceType, ItemResourceBinding>(dataList, itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition = 0
    private var selectionSent = false
    override fun setDataView(binding: ItemResourceBinding, data: ResourceType, position: Int) {
        if (position == 0) {
            binding.bottom.visibility = View.VISIBLE
            binding.hotText1.setTextColor(Color.parseColor("#333333"))

        }

        binding.hotText1.text = data.name

        // Redraw first so the previous tab loses its underline.
        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            sendOnClick(binding.root, position, data)// 点击将这条数据的信息返回到调用方
        }

        // This runs after the position-0 block and overwrites it, so only selectedPosition decides
        // the underline and colour. The starting selection is reported to the caller the first
        // time it is bound; later binds do not report again, as a tap reports its own row.
        if (selectedPosition == position) {//刷新时按选中位置改变样式
            if (!selectionSent) sendOnClick(binding.root, position, data)
            selectionSent = true
            binding.bottom.visibility = View.VISIBLE
            binding.hotText1.setTextColor(Color.parseColor("#333333"))
        } else {
            binding.bottom.visibility = View.INVISIBLE
            binding.hotText1.setTextColor(Color.parseColor("#999999"))
        }


    }
}
