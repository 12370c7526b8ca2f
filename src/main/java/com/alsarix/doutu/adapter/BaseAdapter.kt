package com.alsarix.doutu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import java.lang.reflect.ParameterizedType

abstract class BaseAdapter<D,V:ViewBinding>(private val dataList: List<D>,private val itemDataOnClick: ItemDataOnClick<D>? = null): RecyclerView.Adapter<BaseViewHolder<V>>(),
    EventBusInterface {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        // This cast needs the concrete subclass to extend BaseAdapter directly with concrete type
        // arguments. A subclass of a subclass, or one that passes on a type variable, would not
        // give a ParameterizedType with a usable Class here.
        val type = javaClass.genericSuperclass as ParameterizedType//获取泛型参数:<D,V>
        val layoutInflater = LayoutInflater.from(parent.context)
        //索引 1 获取当前泛型第二个类型(ViewBinding)，通过反射调用其inflate方法
        val inflate = (type.actualTypeArguments[1] as Class<V>).getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater) as V
        // This field only ever holds the binding from the latest onCreateViewHolder;
        // onBindViewHolder binds the holder's own binding.
        this.binding = inflate
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every position gets its own view type, so a holder made for one position is never handed to
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        //每个位置使用单独的视图类型
        return position
    }

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        // Together with the per-position view type, this keeps each holder out of the recycled
        // pool.
        holder.setIsRecyclable(false)//关闭回收机制
        // A position that is bound again replaces its binding rather than adding it a second time.
        if (position < bindingList.size) bindingList[position] = holder.binding else bindingList.add(holder.binding)

        setDataView(holder.binding, dataList[position],position)

    }
    /**
     * Reading this before the first onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:V
    private val bindingList:MutableList<V> =  ArrayList()
    abstract fun setDataView(binding:V, data:D, position: Int)

    override fun eventData(data: EventBusData) {
        // This passes along one binding per position bound so far, in the order first bound.
        eventDataFlushed(data,bindingList, dataList)
    }
    open fun eventDataFlushed(data: EventBusData,bindingList: List<V>, dataList: List<D>) {}
    /**
     * Each view reports the position and data captured at bind time. Nothing happens when no
     * itemDataOnClick was given.
     */
    fun setOnClick(position: Int, data: D, vararg views: View){
        views.forEach { it.setOnClickListener { itemDataOnClick?.itemChoose(it, position, data) } }
    }
    fun sendOnClick(view: View, position: Int, data: D){
        itemDataOnClick?.itemChoose(view, position, data)
    }
}
