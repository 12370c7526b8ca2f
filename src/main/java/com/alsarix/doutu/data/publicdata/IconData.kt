package com.alsarix.doutu.data.publicdata

/** All icons of one sub-theme. */
data class IconData(var picTypeName: String = "", var picList: List<IconItemData> = listOf())
