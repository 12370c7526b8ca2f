/*
 * Shows each keyword string as a text chip whose background cycles through six drawables by
 * position. A tap on the chip's root redraws the list and then reports the tap to the listener.
 */
package com.alsarix.doutu.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.R
import com.alsarix.doutu.databinding.ItemTextsBinding

class KeyWordsAdapter(dataList: List<String>, itemDataOnClick: ItemDataOnClick<String>): BaseAdapter<String,ItemTextsBinding>(dataList,itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition=0
    override fun setDataView(binding: ItemTextsBinding, data: String, position: Int) {
        binding.hotText1.text=data
        // The position modulo 6 picks the shape: position 7 gives 1 and uses hot_text_shape2, and
        // the pattern repeats every six items.
        when(position%6){
            0-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape)
            1-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape2)
            2-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape3)
            3-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape4)
            4-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape5)
            5-> binding.hotText1.setBackgroundResource(R.drawable.hot_text_shape6)
        }
        binding.root.setOnClickListener {
            // Records the tapped row before the full redraw.
            selectedPosition=position
            notifyDataSetChanged()
            sendOnClick(binding.root,position,data)

        }
    }

}
