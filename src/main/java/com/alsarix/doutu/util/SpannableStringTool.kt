/*
 * Builds a SpannableString in chained steps. setText sets the text, each setTextStringSpan marks
 * one piece as clickable through ComplexClickText, and setMovementMethod puts the result on a
 * TextView. Spans sit on the current text object, so the calls must come in that order.
 */
package com.alsarix.doutu.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * 为文本中的指定片段设置可点击样式，
 * 点击时通过 dataCall 将被点击的文本回调出去
 **/
class SpannableStringTool(private val dataCall: (String) -> Unit) {

    private var spannableString : SpannableString? = null

    /**
     * 设置主文本，
     * 你可以理解为替换text字段,所以每调一次就相当于改变一次主文本了
     */
    fun setText(text: String):SpannableStringTool{
        // The new object drops every span that was set on the earlier text.
        this.spannableString = SpannableString(text)
        return this
    }

    /**
     * 为请求的文本进行设置样式---变颜色，是否加下划线
     * @param chooseText 选中的文本
     * @param spannedType Spanned的样式
     * @param color 颜色
     * @param isUnderlineText 是否为下划线
     */
    fun setTextStringSpan(chooseText:String,spannedType:Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, color: Int= Color.RED, isUnderlineText :Boolean = false):SpannableStringTool{
        spannableString?.let { spannableString ->
            try {
                // Only the first occurrence gets the span. If chooseText is absent, indexOf gives
                // -1, setSpan throws, and the error is printed with no span added.
                spannableString.setSpan(
                    ComplexClickText(chooseText, dataCall, color, isUnderlineText),
                    spannableString.indexOf(chooseText),
                    spannableString.indexOf(chooseText) + chooseText.length,
                    spannedType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this
    }

    /**
     * 将文本设置到 textView 上并启用点击
     */
    fun setMovementMethod(textView:TextView): SpannableString? {
        spannableString.also { spannableString ->
            if(spannableString == null){
                return null
            }
            textView.text = spannableString
            // A ClickableSpan only receives taps when LinkMovementMethod is set on the view.
            textView.movementMethod = LinkMovementMethod.getInstance()
            return spannableString
        }
    }


}
