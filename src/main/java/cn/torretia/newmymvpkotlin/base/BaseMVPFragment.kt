/*
 * Base fragment that ties a view binding, a presenter created by reflection and an event bus to
 * the fragment lifecycle. onCreateView inflates the binding through the static
 * inflate(LayoutInflater) of the first type argument. onActivityCreated then registers with the
 * EventBus, builds the presenter from the third type argument, and calls onCreateData, initData
 * and initOnclick in that order. Views passed to setOnClickListener route through a 600 ms
 * debounce before onMyClick. Type arguments are read from the generic superclass, so a direct
 * subclass must name them concretely.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import com.alsarix.doutu.util.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseMVPFragment<V: ViewBinding,D, P:BasePresenter<D>>: Fragment(), View.OnClickListener,
    BaseContract.avView<D>,EventBusInterface {
    /**
     * Kept across view recreation: once set, later onCreateView calls return this same root.
     */
    lateinit var binding: V
    lateinit var presenter:P
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.registerClass(this)
        //获取泛型P
        val type = javaClass.genericSuperclass as ParameterizedType
        // Index 2 is P in <V, D, P>, and newInstance needs P to have a public no-argument
        // constructor.
        val presenterClass = type.actualTypeArguments[2] as Class<*>
        presenter = presenterClass.newInstance() as P
        // Set before the observer is added and before the subclass hooks, so the presenter already
        // holds the view and activity when they run.
        presenter.setData(this,requireActivity())
        // The presenter follows the view, so the presenter of a destroyed view gets its ON_DESTROY
        // and no later callbacks.
        viewLifecycleOwner.lifecycle.addObserver(presenter)

        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }




    /**
     * 设置onclick事件
     * @param views Array<out View>
     */
    fun setOnClickListener( vararg views: View){
        for (view in views) {
            view.setOnClickListener(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // On the first call binding is uninitialized, so this access throws and the catch
            // inflates it.
            return binding.root
        } catch (e: Exception) {
            e.printStackTrace()
            val type = javaClass.genericSuperclass as ParameterizedType
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            // A null receiver works because the generated binding inflate method is static.
            binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as V
            return binding.root
        }
    }

    /**
     *  当事件总线，修改为当前。
     */
    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this)
    }

    override fun onDestroyView() {
        // Paired with registerClass in onActivityCreated.
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }

    /**
     * 可以不用重写的 生命周期函数
     */
    open fun onCreateData(savedInstanceState: Bundle?) {

    }
    open fun isFinish():Boolean{
        return activity == null
    }

    abstract fun initData()


    open fun onMyClick(v: View) {

    }
    open fun initOnclick() {

    }

    /**
     * 传递值可以使用bundle。
     * @param keyNumber Int
     * @return Any?
     */
    fun getBundleData(keyNumber:Int):Any?{
        // Null when the fragment has no arguments.
        return arguments?.let { MyBundleData.getKeyNumberData(it, keyNumber) }
    }



    private var time = 0L
    // 两次点击间隔不足600毫秒或页面已结束时视为重复点击
    private fun isQuicklyOnClick(currentTime: Long):Boolean {
        if (isFinish()){
            return true
        }
        // time starts at 0, so the first click passes; after an accepted click at 1000, one at
        // 1400 is rejected without moving time, and one at 1650 passes.
        if(currentTime - time >= 600){
            time = currentTime
            return false
        }
        return true
    }

    override fun eventData(data: EventBusData) {

    }


    override fun onClick(v: View?) {
        if(isQuicklyOnClick(System.currentTimeMillis())){
            return
        }
        v?.let { onMyClick(it) }
    }

}
