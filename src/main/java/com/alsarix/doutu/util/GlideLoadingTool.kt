/*
 * Wraps Glide to load an image source into an ImageView in three ways: plain, with rounded
 * corners, or with placeholder and error images. A fourth method hands a decoded Bitmap to a
 * DataCall. The ImageView variants tie each request to the view's context.
 */
package com.alsarix.doutu.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import cn.torretia.newmymvpkotlin.myinterface.DataCall

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideLoadingTool {

    /**
     * 基础加载
     */
    fun glideLoad(imageview: ImageView,url:Any?){
        // A null source returns without starting a request, so the view keeps whatever image it
        // already shows.
        url ?: return
        Glide.with(imageview.context).load(url).into(imageview)
    }

    /**
     * 加载圆角图片
     */
    fun glideLoad(imageview: ImageView,url: Any?,round:Int){
        url ?: return
        Glide.with(imageview.context).run {
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(round))
            // The image is first cropped to fill the view and then its corners are rounded by
            // round pixels, so the rounding sits on the visible edges.
            load(url)
                .apply(requestOptions.transform(CenterCrop(), RoundedCorners(round)))
                .into(imageview)
        }
    }

    /**
     * 带占位图/失败图的加载
     */
    fun glideLoad(imageview: ImageView,url: Any?,placeholderImg:Int,errorImg:Int){
        url ?: return
        Glide.with(imageview.context).load(url)
            .apply(RequestOptions().placeholder(placeholderImg).error(errorImg))
            .into(imageview)
    }

    /**
     * 通过Uri 加载Bitmap
     */
    fun getUriBitmap(activity: Context, url: Any, dataCall: DataCall<Bitmap>){
        // Only a successful load calls postData; a failed load calls nothing.
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                dataCall.postData(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }
}
