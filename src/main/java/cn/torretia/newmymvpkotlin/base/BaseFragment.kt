/*
 * The fragment counterpart of the base activity: the view binding is inflated by reflection from
 * the first type argument, plus EventBus registration, subclass hooks and a 600 ms click throttle.
 * onCreateView reuses an existing binding's root or inflates a new binding. The hooks run later,
 * in onActivityCreated. Registration with the bus is removed in onDestroyView, and each onResume
 * passes the fragment to EventBus.setReceptionDesk.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import com.alsarix.doutu.util.MyBundleData
import java.lang.reflect.ParameterizedType

/**
 *   描述：Fragment基类
 */
abstract class BaseFragment<V : ViewBinding> : Fragment(),View.OnClickListener,EventBusInterface {
    private var time: Long = 0
    lateinit var binding: V
    final fun getBundleData(keyNumber:Int): Any? {
        val bundle =arguments
        if (bundle==null)
            return null
        return MyBundleData.getKeyNumberData(bundle,keyNumber)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.registerClass(this)
        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Reading the lateinit binding before it is assigned throws, and the catch turns that into
        // the first inflation; later calls return the same binding's root.
        return try {
            binding.root
        } catch (e: Exception) {
            e.printStackTrace()
            val type = javaClass.genericSuperclass as ParameterizedType
            val aClass = type.actualTypeArguments[0] as Class<*>
            val method = aClass.getMethod("inflate", LayoutInflater::class.java)
            // Uses the fragment's own layoutInflater and does not pass the container to inflate.
            binding = method.invoke(null, layoutInflater) as V
            binding.root
        }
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
    override fun onDestroyView() {
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }



    //是否销毁
    open fun isFinish(): Boolean {
        // Only a fragment that is not attached to an activity counts as finished, and its clicks
        // are ignored.
        return activity == null
    }
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) return true
        // This follows the activity's rule: a gap under 600 ms returns true and keeps the old
        // timestamp.
        val quicklyOnClick = currentTime - time < 600
        if (!quicklyOnClick)
            time = currentTime
        return quicklyOnClick
    }
    //设置点击事件
    fun setOnClickListener(vararg views: View) {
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

}
