/*
 * Draws striped background drawables on demand and keeps one per orientation in fields, so later
 * calls get the same object back. It also loads a typeface from the app assets once and keeps it.
 * Both use the application context from AppDisposition, which must be set before the first call.
 */
package com.alsarix.doutu.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition

object GetDataTool {

    // 已生成的横向/纵向背景缓存，生成一次后复用
    private var hoDrawable:Drawable? = null
    private var vrDrawable:Drawable? = null

    /**
     * The first call for an orientation decides the size. Later calls for that orientation return
     * the stored drawable and ignore width and height.
     */
    fun getRankingBg(width: Int, height: Int,isVertical:Boolean = false):Drawable {
        val bitmap = if(isVertical){
            if(vrDrawable != null){
                return vrDrawable!!
            }
            Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888)
        }else{
            if(hoDrawable != null){
                return hoDrawable!!
            }
            Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = ContextCompat.getColor(AppDisposition.appContext,R.color.white)
        paint.strokeWidth = 80f
        val paintHuise = Paint()
        paintHuise.color = ContextCompat.getColor(AppDisposition.appContext,R.color.huise2)
        paintHuise.strokeWidth = 20f

        canvas.drawRect(Rect(0,0,width,height),paint)

        // Grey bars 20 px tall are drawn every 100 px down, so a height of 350 gives bars at y
        // 100, 200 and 300. A height under 100 makes the range empty, and no bars are drawn.
        for (i in 1..(height/100)) {
            canvas.drawRect(Rect(0,100*i,width,100*i+20),paintHuise)
        }
        if(isVertical){
            // Vertical mode adds 20 px wide bars every 150 px across, so a width of 320 gives bars
            // at x 150 and 300.
            for (i in 1..(width/150)) {
                canvas.drawRect(Rect(150*i,0,150*i + 20,height),paintHuise)
            }
        }
        return if(isVertical){
            vrDrawable = BitmapDrawable(AppDisposition.appContext.resources,bitmap)
            vrDrawable!!
        }else{
            hoDrawable = BitmapDrawable(AppDisposition.appContext.resources,bitmap)
            hoDrawable!!
        }
    }

    private lateinit var typeface: Typeface

    fun getTypeface():Typeface {
        if(!GetDataTool::typeface.isInitialized){
            typeface = Typeface.createFromAsset(AppDisposition.appContext.assets, "MaoKenShiJinHei-2.ttf")
        }
        return typeface
    }
}
