package com.alsarix.doutu.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Only the root view is handed to RecyclerView; the binding object itself is not kept.
 */
class BaseViewHolder<V: ViewBinding>(itemView: V):RecyclerView.ViewHolder(itemView.root) {


}
