package com.alsarix.doutu.data.publicdata

/** A sticker: its image and whether it needs VIP (1). */
data class PublicResourceData(var url: String = "", var isVip: Int = 0)
