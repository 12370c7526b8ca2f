package cn.torretia.newmymvpkotlin.presenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.model.BaseModel

// Base of the presenters: passes a screen's requests to its model and the model's results back to the screen.
open class BasePresenter<D>(private val model: BaseModel<*>) : LifecycleEventObserver {
    private var view: BaseContract.avView<D>? = null

    fun setData(view: BaseContract.avView<D>, activity: FragmentActivity) {
        this.view = view
        @Suppress("UNCHECKED_CAST")
        model.attach(activity, { this.view?.getSuccessful(it as D) }, { this.view?.getMessage(it) })
    }

    // Hands the arguments to the model as a map keyed "0", "1", ... by position.
    fun startGetData(vararg data: Any) {
        val map = HashMap<String, Any>()
        data.forEachIndexed { index, value -> map[index.toString()] = value }
        model.getData(map)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            view = null
            model.detach()
        }
    }
}
