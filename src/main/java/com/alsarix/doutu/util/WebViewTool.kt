/*
 * setUrl turns on JavaScript and DOM storage, keeps navigation inside the WebView and installs a
 * chrome client that drives the optional progress bar and answers file inputs. The progress bar is
 * read at each progress event, so setProgressBar only has to come before the first one. The
 * chooser's callback is stored in WebViewActivity.mUploadCallbackAboveL, for that activity to
 * answer when the request code 1 result returns.
 */
package com.alsarix.doutu.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.alsarix.doutu.ui.WebViewActivity

// Loads a page in a WebView, shows its progress, and opens file choosers for WebViewActivity (request code 1).
class WebViewTool {
    private var progressBar: ProgressBar? = null

    fun setProgressBar(progressBar: ProgressBar): WebViewTool {
        this.progressBar = progressBar
        return this
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUrl(url: String, webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.progress = newProgress
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                var context = view?.context
                // The view's context may be a wrapper around the activity; unwrapping reaches an
                // Activity, and anything else makes the method return false, so the page gets no
                // chooser.
                while (context is ContextWrapper && context !is Activity) context = context.baseContext
                val activity = context as? Activity ?: return false
                val intent = fileChooserParams?.createIntent()
                    ?: Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                // A still-pending callback is answered with null first, so the earlier request is
                // closed before the new one is stored.
                WebViewActivity.mUploadCallbackAboveL?.onReceiveValue(null)
                @Suppress("UNCHECKED_CAST")
                WebViewActivity.mUploadCallbackAboveL = filePathCallback as ValueCallback<Array<Uri?>>?
                return try {
                    activity.startActivityForResult(intent, 1)
                    true
                } catch (e: Exception) {
                    // If no app can handle the intent, the stored callback is dropped and false
                    // tells WebView that no chooser was opened.
                    WebViewActivity.mUploadCallbackAboveL = null
                    false
                }
            }
        }
        webView.loadUrl(url)
    }
}
