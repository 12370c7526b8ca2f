/*
 * Shows emoji pictures from EmojiBean items and reports taps to the caller. Each bind loads the
 * item's f_ViewOutUrls image into ivEmojiPic and sets a click listener on the row root. The
 * listener stores the tapped position, refreshes every row and then passes the row view, position
 * and item to sendOnClick from BaseAdapter.
 */
package com.alsarix.doutu.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alsarix.doutu.R
import com.alsarix.doutu.databinding.ItemEmojiBinding
import com.alsarix.doutu.util.GlideLoadingTool
import com.thl.doutuframe.bean.EmojiBean

class ResourcePicAdapter(

    dataList: List<EmojiBean>,
    itemDataOnClick: ItemDataOnClick<EmojiBean>
) : BaseAdapter<EmojiBean, ItemEmojiBinding>(dataList, itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition = 0
    override fun setDataView(binding: ItemEmojiBinding, data: EmojiBean, position: Int) {
        GlideLoadingTool.glideLoad(binding.ivEmojiPic, data.f_ViewOutUrls)
        // 使用RequestOptions配置Glide加载选项
        val widthInPixels = binding.root.context.resources.getDimensionPixelSize(R.dimen.x180)
        val heightInPixels = binding.root.context.resources.getDimensionPixelSize(R.dimen.x180)
        // The image is decoded at a square size equal to the x180 dimension in pixels, and the
        // logo drawable shows both while loading and when the load fails.
        val requestOptions = RequestOptions()
            .override(widthInPixels, heightInPixels)
            .placeholder(R.mipmap.ic_logo_tu7)//默认
            .error(R.mipmap.ic_logo_tu7)//失败
        Glide.with(binding.root.context)
            .load(data.f_ViewOutUrls)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(requestOptions)
            .into(binding.ivEmojiPic)

        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            sendOnClick(binding.root, position, data)// 点击将这条数据的信息返回到调用方
        }


    }
}
