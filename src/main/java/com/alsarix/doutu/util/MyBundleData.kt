/*
 * Packs positional values into a Bundle keyed by their index as a string, and reads them back by
 * that index, so callers can pass mixed values without naming keys.
 */
package com.alsarix.doutu.util

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

object MyBundleData {

    /**
     * 兼容所有类型数据，以下标作为key
     */
    fun setKeyData(vararg datas:Any):Bundle{
        val bundle = Bundle()
        // Int and String are checked before Serializable, so they keep their own types. A value of
        // no listed type is dropped but still uses up its index, so ("a", 5, true) gives keys "0",
        // "1" and "2".
        datas.forEachIndexed{index,data ->
            when(data){
                is String -> {
                    bundle.putString(index.toString(),data)
                }
                is Int -> {
                    bundle.putInt(index.toString(),data)
                }
                is Boolean -> {
                    bundle.putBoolean(index.toString(),data)
                }
                is Float -> {
                    bundle.putFloat(index.toString(),data)
                }
                is Double -> {
                    bundle.putDouble(index.toString(),data)
                }
                is Long -> {
                    bundle.putLong(index.toString(),data)
                }
                is Serializable -> {
                    bundle.putSerializable(index.toString(),data)
                }
                is Parcelable -> {
                    bundle.putParcelable(index.toString(),data)
                }
            }
        }
        return bundle
    }

    /**
     * 兼容所有类型数据---进行获取的
     */
    fun getKeyNumberData(bundle: Bundle, keyNumber:Int):Any?{
        // Returns null when nothing was stored under that index.
        return bundle.get(keyNumber.toString())
    }


}
