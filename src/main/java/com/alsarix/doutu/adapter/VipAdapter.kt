/*
 * Shows membership plans from PublicVipData, highlights one and reports the chosen plan to the
 * caller. Binding fills the title, prices and subtitle, then styles the row by comparing position
 * with selectedPosition, which starts at 0. A tap stores the new selectedPosition and redraws all
 * rows.
 */
package com.alsarix.doutu.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.R
import com.alsarix.doutu.databinding.ItemVipBinding
import com.syberel.basedemeo.data.publicdata.PublicVipData

class VipAdapter(

    dataList: MutableList<PublicVipData>,
    itemDataOnClick: ItemDataOnClick<PublicVipData>
) : BaseAdapter<PublicVipData, ItemVipBinding>(dataList, itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition = 0
    override fun setDataView(binding: ItemVipBinding, data: PublicVipData, position: Int) {
        // Whatever this sets for row 0 is overwritten by the selectedPosition branch further down.
        if (position == 0) {
            binding.constraintLayout.setBackgroundResource(R.mipmap.vip_im_selected)
            binding.tvItemmore.setTextColor(Color.parseColor("#333333"))

        }
        binding.vipShow.visibility = if ((data.recommend == 1)) View.VISIBLE else View.INVISIBLE

        binding.tvItemTitle.text = data.title
        binding.tvItemMoney.text = data.disPrice.toString() + ""
        binding.tvItemOldMoney.text = "¥ " + data.orgPrice
        binding.tvItemmore.text = " " + data.subTitle

        // 给原价添加删除线
        val  otviprice= binding.tvItemOldMoney;
        otviprice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces every paint flag, so only this second call counts and leaves
        // strike-through plus anti-aliasing.
        otviprice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG);
        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            sendOnClick(binding.constraintLayout, position, data)// 点击将这条数据的信息返回到调用方
        }

        if (selectedPosition == position) {//刷新时按选中位置改变样式
            // Every bind of the selected row reports it, so the caller learns the default plan
            // without a tap. After a tap, the row is reported again when notifyDataSetChanged
            // rebinds it.
            sendOnClick(binding.constraintLayout, position, data)
            binding.constraintLayout.setBackgroundResource(R.drawable.vip_im_selected)
            binding.tvItemmore.setTextColor(Color.parseColor("#333333"))
            binding.tvItemOldMoney.setTextColor(Color.parseColor("#FF5151"))

        } else {
            binding.constraintLayout.setBackgroundResource(R.drawable.vip_im_unselected)
            binding.tvItemmore.setTextColor(Color.parseColor("#999999"))
            binding.tvItemOldMoney.setTextColor(Color.parseColor("#939393"))

        }


    }
}
