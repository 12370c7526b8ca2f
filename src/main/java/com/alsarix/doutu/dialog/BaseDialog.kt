/*
 * Base for dialogs whose view binding is built by reflection from the subclass's type argument,
 * through that binding class's static inflate(LayoutInflater). On creation it inflates the layout,
 * makes the dialog non-cancelable, then runs initDate, initListener and the full-screen window
 * setup, in that order. Each start registers the dialog with EventBus and sets it as reception
 * desk, and dismiss unregisters it. Clicks on views passed to setOnClickListener pass a one-second
 * debounce before reaching onMyClick.
 */
package com.alsarix.doutu.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterface

import java.lang.reflect.ParameterizedType

abstract class BaseDialog<V : ViewBinding> : Dialog, View.OnClickListener,
    EventBusInterface {
    /**
     * Set only when the generic superclass is parameterized; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    /**
     * A null context throws at the `!!` before the dialog exists.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId) {}
    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) :super(
        context!!,
        cancelable,
        cancelListener
    ) {
    }

    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first click through.
     */
    private var time: Long = 0
    var numberInterface: NumberInterface? = null
    var tfInterface: TFInterface? = null
    var dataCall: DataCall<Any>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.registerClass(this)
        // This is the direct superclass only, so a class extending a concrete BaseDialog subclass
        // gets a non-parameterized type and no layout.
        val superType = javaClass.genericSuperclass
        // 只有能取到泛型参数时才创建布局
        if (superType is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            val clz: Class<V> = superType.actualTypeArguments[0] as Class<V>
            //一句代码解决findView问题
            @Suppress("UNCHECKED_CAST")
            binding = clz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as V
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
            initDate()
            initListener()
            hideBottomUIMenu()
        }

    }
    private fun hideBottomUIMenu() {

        this.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val params: WindowManager.LayoutParams? = this.window?.attributes
            // Assigning replaces any earlier systemUiVisibility flags instead of adding to them.
            params?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
            this.window?.setAttributes(params)
        }
    }
    override fun onStart() {
        super.onStart()
        // dismiss unregisters, and onCreate runs only on the first show, so each show registers again.
        EventBus.registerClass(this)
        EventBus.setReceptionDesk(this)
    }

    abstract fun initDate();
    open fun initListener() {}

    override fun dismiss() {
        super.dismiss()
        EventBus.unregisterClass(this)
    }

    /**
     * 设置dialog的尺寸
     * @param gravity 对齐方式
     * @param width 需要设置的宽度
     * @param height 需要设置的高度
     */
    fun setWindowSize(gravity: Int=Gravity.CENTER, width: Int=ViewGroup.LayoutParams.WRAP_CONTENT, height: Int=ViewGroup.LayoutParams.WRAP_CONTENT) {
        // Without a window, nothing is resized.
        val window = window?:return
        val params = window.attributes
        params.height = height
        params.width = width
        window.attributes = params
        window.setGravity(gravity)
        //设置透明的window背景
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * 数字回调
     */
    fun setMyCall(numberInterface: NumberInterface): Dialog {
        this.numberInterface = numberInterface
        return this
    }

    /**
     * 带布尔值的回调
     */
    fun setMyCall(tfInterface: TFInterface): Dialog {
        this.tfInterface = tfInterface
        return this
    }

    /**
     * 带任意类型的回调
     */
    fun setMyCall(dataCall: DataCall<Any>): Dialog {
        this.dataCall = dataCall
        return this
    }

    open fun onMyClick(v: View) {}
    /**
     * 设置点击事件
     */
    fun setOnClickListener(vararg views: View) {
        for ( v in views){
            v.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        if (isQuicklyOnClick(System.currentTimeMillis()))
            return
       onMyClick(v)
    }

    /**
     * 检测重复点击
     */
    open fun isQuicklyOnClick(thisTime: Long): Boolean {
        // With time at 5000, a click at 5600 gives 600 and is rejected without moving time, so
        // 6000 is accepted.
        return if (thisTime - time >= 1000) {
            time = thisTime
            false
        } else {
            true
        }
    }

    override fun eventData(data: EventBusData) {

    }
}
