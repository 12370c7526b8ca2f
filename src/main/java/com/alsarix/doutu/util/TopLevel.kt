/*
 * Provides top-level helpers: toasts, snapshots of a view into a Bitmap, downsampled decoding of
 * image files, saving a Bitmap as a PNG that the media scanner is told about, and starting
 * activities with positional extras. They use the application context from AppDisposition, not the
 * caller's activity.
 */
package com.alsarix.doutu.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast

import com.alsarix.doutu.base.AppDisposition

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.math.roundToInt

/**
 * str.showToast()
 * str.showLog(logLocation)  目前不输出任何内容
 * getViewBitmap(view: View) 获取View的Bitmap
 */

fun String.showToast(){
    Toast.makeText(AppDisposition.appContext,toString(), Toast.LENGTH_LONG).show()
}

fun String.showLog(logLocation:String = ""){
}

fun getViewBitmap(view: View): Bitmap {
    // The view must already be laid out, because a width or height of 0 makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.layout(view.left, view.top, view.right, view.bottom)
    view.background?.let { bg ->
        bg.draw(canvas)
    } ?: run {
        // Without a background the snapshot is filled white, so transparent parts come out white
        // rather than clear.
        canvas.drawColor(Color.WHITE)
    }
    view.draw(canvas)
    return bitmap
}



/**
 * 进行图片的压缩处理
 */
@Throws(FileNotFoundException::class)
fun bitmapComp(url:String,number:Int):Bitmap{
    // Opening the stream first makes a missing file throw FileNotFoundException before any
    // decoding. The stream is closed once the decode ends, whether it succeeds or throws.
    val fis = FileInputStream(url)
    val options = BitmapFactory.Options()
    // RGB_565 drops alpha and uses 2 bytes per pixel, half of what ARGB_8888 uses.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
    // outHeight for calculateSampleSize.
    options.inJustDecodeBounds = true
    // 先只读取图片尺寸，用于计算采样率
    BitmapFactory.decodeFile(url, options)
    var width = 100f
    var height = 100f
    options.inSampleSize = calculateSampleSize(options,width,height,number)
    options.inJustDecodeBounds = false
    // The Rect receives the decoder's padding output; it is not a crop region.
    return fis.use { BitmapFactory.decodeStream(it, Rect(10,10,10,10),options) }
}
/**
 * Aims at a 100 by 100 box. If the source is larger on either side, the longer side divided by 100
 * and rounded becomes the sample size, so 1200 x 800 gives 12. Otherwise number is returned as it
 * is.
 */
private  fun calculateSampleSize(options: BitmapFactory.Options, width: Float, height: Float, number: Int): Int {
    var sampleSize = number
    val srcWidth = options.outWidth
    val srcHeight = options.outHeight
    if (width < srcWidth || height < srcHeight) {
        sampleSize = if (srcWidth > srcHeight) {
            (srcWidth / width).roundToInt()
        } else {
            (srcHeight / height).roundToInt()
        }
    }
    return sampleSize
}

/**
 * 保存图片（bitmap）
 * @param path 保存目录，有默认值： DCIM/Camera
 * @param fileName 文件名，有默认值：当前时间戳
 */
fun Bitmap.saveImage(path:String? = null, fileName:String? = null):String {
    try {
        val file = if(path==null){
            val dcimDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            File(dcimDir, "/Camera")
        }else{
            File(path)
        }
        if (!file.exists()) {
            file.mkdirs()
        }

        // Without a fileName, the name is the current time in milliseconds plus ".png". A file
        // that already has that name is overwritten.
        val photoName = fileName ?: System.currentTimeMillis().toString()
        val imageFile = File("${file.path}/$photoName.png")
        imageFile.createNewFile()
        val fos = FileOutputStream(imageFile)
        compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        refreshDCIM(AppDisposition.appContext,imageFile)

        return imageFile.path
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Any failure while creating or writing the file is printed, and an empty string is returned
    // instead of a path.
    return ""
}

fun refreshDCIM(mContext: Context, file: File) {
    if (!file.exists()) {
        return
    }
    val intent: Intent
    // For a directory, a mounted broadcast is sent to the media scanner for the whole external
    // storage. A single file is scanned on its own.
    if (file.isDirectory) {
        intent = Intent(Intent.ACTION_MEDIA_MOUNTED)
        intent.setClassName(
            "com.android.providers.media",
            "com.android.providers.media.MediaScannerReceiver"
        )
        intent.data = Uri.fromFile(Environment.getExternalStorageDirectory())
    } else {
        intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
    }
    mContext.sendBroadcast(intent)
}


/**
 * 以 FLAG_ACTIVITY_NEW_TASK 便捷启动 Activity，
 * datas 按下标作为key放入 Intent 的 extras
 */

inline fun <reified A> myStartActivity() {
    Intent(AppDisposition.appContext, A::class.java).apply {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        AppDisposition.appContext.startActivity(it)
    }
}

inline fun <reified A> myStartActivity(vararg datas:Any){
    // The extras use index keys from MyBundleData.setKeyData, so the target reads them back with
    // getKeyNumberData(extras, 0), then 1, and so on.
    val intent = Intent(AppDisposition.appContext, A::class.java)
        .putExtras(MyBundleData.setKeyData(*datas))
        .apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    AppDisposition.appContext.startActivity(intent)
}
