/*
 * Renders emoji package covers from EmojiPackageBean items and passes taps back through
 * BaseAdapter's sendOnClick. Binding a row starts the f_ViewOutUrls image load into ivEmojiPic and
 * sets a click listener on the row root.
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
import com.thl.doutuframe.bean.EmojiPackageBean

class TaoResourceAdapter(

    dataList: List<EmojiPackageBean>,
    itemDataOnClick: ItemDataOnClick<EmojiPackageBean>
) : BaseAdapter<EmojiPackageBean, ItemEmojiBinding>(dataList, itemDataOnClick) {
    private var view: View? = null
    private var selectedPosition = 0
    override fun setDataView(binding: ItemEmojiBinding, data: EmojiPackageBean, position: Int) {
        GlideLoadingTool.glideLoad(binding.ivEmojiPic, data.f_ViewOutUrls)
        // 使用RequestOptions配置Glide加载选项
        val widthInPixels = binding.root.context.resources.getDimensionPixelSize(R.dimen.x180)
        val heightInPixels = binding.root.context.resources.getDimensionPixelSize(R.dimen.x180)
        val requestOptions = RequestOptions()
            .override(widthInPixels, heightInPixels)
            .placeholder(R.mipmap.ic_logo_tu7)//默认
            .error(R.mipmap.ic_logo_tu7)//失败
        // DiskCacheStrategy.NONE keeps Glide from writing or reading this image in its disk cache,
        // so a cover that is not in memory is fetched from the URL again.
        Glide.with(binding.root.context)
            .load(data.f_ViewOutUrls)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(requestOptions)
            .into(binding.ivEmojiPic)

        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            // The callback fires after notifyDataSetChanged has been requested, so the caller sees
            // the new selectedPosition already stored.
            sendOnClick(binding.root, position, data)// 点击将这条数据的信息返回到调用方
        }


    }
}
