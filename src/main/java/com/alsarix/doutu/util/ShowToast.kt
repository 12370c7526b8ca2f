// Top-level toast for Kotlin callers: showToast("...") shows the text as String.showToast() does.
package com.alsarix.doutu.util

fun showToast(msg: String) = msg.showToast()
