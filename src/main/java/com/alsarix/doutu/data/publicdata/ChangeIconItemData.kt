package com.alsarix.doutu.data.publicdata

import java.io.Serializable

/** A sub-theme of an icon theme and one icon of it. */
data class ChangeIconItemData(var picTypeName: String = "", var picUrl: String = "") : Serializable
