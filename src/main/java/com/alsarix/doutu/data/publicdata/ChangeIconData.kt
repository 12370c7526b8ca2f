package com.alsarix.doutu.data.publicdata

import java.io.Serializable

/** An icon theme: its name and its sub-themes, each with one sample icon. */
data class ChangeIconData(
    var relatePicTypeName: String = "",
    var list: List<ChangeIconItemData> = listOf()
) : Serializable
