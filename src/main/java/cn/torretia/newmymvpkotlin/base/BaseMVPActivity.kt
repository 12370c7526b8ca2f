/*
 * Extends the base activity pattern with a presenter. The binding comes from type argument 0 and
 * the presenter class from type argument 2. The presenter is built through its no-argument
 * constructor, is given this activity twice through setData, and observes the activity's
 * lifecycle. onCreate prepares the window and EventBus registration, then the binding, then the
 * presenter, and only then calls setContentView and the subclass hooks, so all of them can use
 * both binding and presenter. Clicks are throttled to one per 600 ms, and each resume hands the
 * activity to EventBus.setReceptionDesk.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import com.gyf.immersionbar.ImmersionBar
import com.alsarix.doutu.util.MyBundleData
import java.lang.reflect.ParameterizedType

/**
 *   描述：Activity基类
 */
abstract class BaseMVPActivity<V : ViewBinding, D, P : BasePresenter<D>> : AppCompatActivity() ,View.OnClickListener,
    BaseContract.avView<D>, EventBusInterface {

    lateinit var binding: V
    lateinit var presenter: P

    var activity: AppCompatActivity? = null
    private var time: Long = 0

    final fun getBundleData(keyNumber:Int): Any? {
        val bundle = intent.extras
        if (bundle==null)
            return null
        return MyBundleData.getKeyNumberData(bundle,keyNumber)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomUIMenu()
        EventBus.registerClass(this)
        ImmersionBar
            .with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
            .fullScreen(true)      //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
        activity = this
        // The subclass must extend BaseMVPActivity directly with concrete type arguments;
        // otherwise the ParameterizedType and Class casts cannot succeed.
        val type = javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as V
        // Index 2 is P; D at index 1 is not read. newInstance needs an accessible no-argument
        // constructor on the presenter class.
        presenter  = (type.actualTypeArguments[2] as Class<*>).newInstance() as P
        presenter.setData(this,this)
        // Registered as an observer, the presenter receives the activity's lifecycle events from
        // this point on.
        lifecycle.addObserver(presenter)
        setContentView(binding.root)
        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }
    open fun onCreateData(savedInstanceState: Bundle?) {}
    /**初始化数据**/
    abstract fun initData()
    /**监听数据**/
    open fun initOnclick(){}

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this)
    }
    //是否销毁
    open fun isFinish(): Boolean {
        // The check covers three cases: a cleared reference, a finishing activity and a destroyed
        // activity.
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed
    }
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) return true
        // Example: clicks at 2000 and 2400 give a gap of 400, so the second is ignored; a click at
        // 2700 (gap 700) is accepted and stored.
        val quicklyOnClick = currentTime - time < 600
        if (!quicklyOnClick)
            time = currentTime
        return quicklyOnClick
    }

    //设置点击事件
    final fun setOnClickListener(vararg views: View) {
        for (view in views)
            view.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis())) return
        v?.let { onMyClick(it) }
    }
    open fun onMyClick(v: View) {}


    //获取事件监听
    override fun eventData(data: EventBusData) {

    }
    override fun onDestroy() {
        EventBus.unregisterClass(this)
        super.onDestroy()
        // Clearing the reference after super.onDestroy makes isFinish true, so late clicks are
        // ignored.
        activity = null
    }


    private fun hideBottomUIMenu() {
        //隐藏状态栏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val window = window
            val params = window.attributes
            params.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            window.attributes = params
        }

    }
}
