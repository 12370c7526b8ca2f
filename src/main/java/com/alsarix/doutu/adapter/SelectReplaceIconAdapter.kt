// Grid of installed apps to choose from: icon and name of each.
package com.alsarix.doutu.adapter

import com.alsarix.doutu.R
import com.alsarix.doutu.data.AppInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectReplaceIconAdapter<T : AppInfo> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_select_replace_icon) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setImageDrawable(R.id.iv_icon, item.appIcon)
        holder.setText(R.id.tv_name, item.appName)
    }
}
