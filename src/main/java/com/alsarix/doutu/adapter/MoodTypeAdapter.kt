package com.alsarix.doutu.adapter

import android.graphics.Color
import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.data.AnimalCategory
import com.alsarix.doutu.databinding.ItemTextstyle1Binding

//创建表情页面类型

class MoodTypeAdapter(

    var selectedPosition: Int,
    dataList: List<AnimalCategory>,
    itemDataOnClick: ItemDataOnClick<AnimalCategory>
) : BaseAdapter<AnimalCategory, ItemTextstyle1Binding>(dataList, itemDataOnClick) {
    private var view: View? = null
    private var selectionSent = false
    override fun setDataView(binding: ItemTextstyle1Binding, data: AnimalCategory, position: Int) {
        if (position == 0) {
            binding.tvTitle.setTextColor(Color.parseColor("#222222"))
            binding.tvTitle.textSize = 16f
            binding.isSelect.visibility = View.VISIBLE
        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#A5A5A5"))
            binding.tvTitle.textSize = 14f
            binding.isSelect.visibility = View.GONE
        }
        if (data.vip == 1) {
            binding.vipIcon.visibility = View.VISIBLE
        } else {
            binding.vipIcon.visibility = View.INVISIBLE
        }
        binding.tvTitle.text = data.typename1
        // A click stores the position and redraws every row so the old highlight is cleared, then
        // reports the item to the caller.
        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            sendOnClick(binding.root, position, data)// 点击将这条数据的信息返回到调用方
        }
        // This runs after the position-0 styling and overrides it. The first bind of the selected
        // row reports it through sendOnClick, so the caller gets the starting selection; later
        // binds do not report again, as a tap reports its own row.
        if (selectedPosition == position) {
            if (!selectionSent) sendOnClick(binding.root, position, data)
            selectionSent = true
            binding.tvTitle.setTextColor(Color.parseColor("#222222"))
            binding.tvTitle.textSize = 16f
            binding.isSelect.visibility = View.VISIBLE

        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#A5A5A5"))
            binding.tvTitle.textSize = 14f
            binding.isSelect.visibility = View.GONE

        }
    }
}
