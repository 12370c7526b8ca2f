/*
 * Builds one section per IconData, made of a title from picTypeName, a hidden more icon and a
 * nested four-column grid whose IconAdapter2 shows picList. Tapping the section reports it to this
 * adapter's listener, while tapping an icon in the grid opens ChangeIconActivity with that icon's
 * picUrl in the extras. Each position has its own view type and non-recyclable holder, so each
 * section keeps its own grid.
 */
package com.alsarix.doutu.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.publicdata.IconData
import com.alsarix.doutu.data.publicdata.IconItemData
import com.alsarix.doutu.databinding.ItemIconContentBinding
import com.alsarix.doutu.myinterface.MyItemDecoration
import com.alsarix.doutu.ui.ChangeIconActivity
import com.alsarix.doutu.util.MyBundleData

class IconContentAdapter2(dataList: List<IconData>, itemDataOnClick: ItemDataOnClick<IconData>): BaseAdapter<IconData,ItemIconContentBinding>(dataList,itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition=0
    override fun setDataView(binding: ItemIconContentBinding, data: IconData, position: Int): Unit {
        binding.tvItemTitle.text=data.picTypeName
        // ivMore is hidden on every bind, so no section from this adapter shows it.
        binding.ivMore.visibility= View.GONE

        binding.root.setOnClickListener {
            notifyDataSetChanged()
            sendOnClick(binding.constraintLayout,position,data)}
        binding.appList.apply {
            adapter= IconAdapter2( data.picList, ItemDataOnClickCustom<IconItemData> { _, _, iconItem ->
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
            // The inner icons form a grid with 4 columns. The spacing is added once per row view,
            // not again on each bind.
            layoutManager= GridLayoutManager(this.context,4)
            if (itemDecorationCount == 0) addItemDecoration(MyItemDecoration(15,0,15,0))
        }

    }



}
