/*
 * Hosts a WebView page whose URL and title come from bundle entries 0 and 1, handing loading and
 * progress display to WebViewTool. Back navigation (the back button and ivBreak) walks the WebView
 * history before closing the screen. JavaScript is enabled only while the screen is resumed.
 * File-chooser results are passed back through the shared callback in the companion object.
 */
package com.alsarix.doutu.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.LinearLayout
import cn.torretia.newmymvpkotlin.base.BaseActivity
import com.alsarix.doutu.databinding.ActivityWebViewBinding
import com.alsarix.doutu.util.WebViewTool
import com.alsarix.doutu.util.webviewtool.UrlList

class WebViewActivity : BaseActivity<ActivityWebViewBinding>(){
    companion object{
        /**
         * Shared across instances so onActivityResult can answer whichever callback was stored
         * here. It is read only when non-null.
         */
        var mUploadCallbackAboveL: ValueCallback<Array<Uri?>>? = null
        /**
         * Passed to UrlList together with the result Intent when a request-code-1 result succeeds.
         */
        var imageUri: Uri? = null
    }
    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val urlString = "${getBundleData(0)}"
        // A missing title becomes "", so the customer-service comparison below is simply false.
        val title = getBundleData(1)?:""
        binding.tvTitle.setText("$title")
        val webViewTool = WebViewTool()
        // WebViewTool drives the progress bar pbNumber while it loads urlString into wvAgreement.
        binding.pbNumber.let { webViewTool.setProgressBar(it).setUrl(urlString,binding.wvAgreement) }

        binding.ivBreak.setOnClickListener {
            if (binding.wvAgreement.canGoBack()) {
                binding.wvAgreement.goBack()
            } else {
                finish()
            }
        }
        // 联系客服页面不显示标题，网页下移
        if(title=="联系客服"){
            binding.tvTitle.setText("")
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // setMargins takes pixels, so the page is pushed down by 20 px, not 20 dp.
            params.setMargins(0, 20, 0, 0)

            binding.wvAgreement.setLayoutParams(params)
        }
    }

    override fun onBackPressed() {
        if (binding.wvAgreement.canGoBack()) {
            binding.wvAgreement.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: scripts run only while the screen is in the foreground.
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy() so it is released while the activity
        // is still being torn down.
        binding.wvAgreement.destroy()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful request-code-1 result delivers URIs. Any other code or a cancel sends
        // null, which tells the waiting chooser that nothing was picked.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL!!.onReceiveValue(UrlList().getList(data, imageUri))
            }

        } else {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
            }
        }
    }
}
