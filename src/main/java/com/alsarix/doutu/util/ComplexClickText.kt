/*
 * A clickable text span: when drawn it applies the given color and underline choice to the paint,
 * and a tap passes the stored title string to the callback.
 */
package com.alsarix.doutu.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击的文本片段，点击时将 title 回调给 dataCallPost
 **/
class ComplexClickText(private val title: String,private val dataCallPost: (String) -> Unit,
                       private val color:Int, private val isUnderlineText :Boolean = false) : ClickableSpan() {


    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = isUnderlineText
    }

    override fun onClick(widget: View) {
        dataCallPost(title)
    }
}
