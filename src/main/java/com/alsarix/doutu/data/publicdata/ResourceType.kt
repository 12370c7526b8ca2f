package com.alsarix.doutu.data.publicdata

/** A sticker category. */
data class ResourceType(var name: String = "")
