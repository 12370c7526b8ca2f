package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

// Click on a list item: the view, its position and its data.
fun interface ItemDataOnClick<T> {
    fun itemChoose(view: View, position: Int, data: T)
}
