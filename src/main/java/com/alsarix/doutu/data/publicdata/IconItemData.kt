/*
 * One icon image URL within a sub-theme's picList.
 */
package com.alsarix.doutu.data.publicdata

data class IconItemData(var picUrl: String = "")
