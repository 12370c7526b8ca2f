package com.alsarix.doutu.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The root view is handed to RecyclerView; the binding is kept so each bind fills this holder's views.
 */
class BaseViewHolder<V: ViewBinding>(val binding: V):RecyclerView.ViewHolder(binding.root) {


}
