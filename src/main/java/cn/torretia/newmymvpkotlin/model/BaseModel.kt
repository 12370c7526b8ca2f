package cn.torretia.newmymvpkotlin.model

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import retrofit2.Call

// Base of the models: does the work for its presenter and posts results back on the main thread.
open class BaseModel<D> {
    private var activity: FragmentActivity? = null
    private var onSuccessful: ((Any?) -> Unit)? = null
    private var onMessage: ((String) -> Unit)? = null
    private val calls = mutableListOf<Call<*>>()

    internal fun attach(activity: FragmentActivity, onSuccessful: (Any?) -> Unit, onMessage: (String) -> Unit) {
        this.activity = activity
        this.onSuccessful = onSuccessful
        this.onMessage = onMessage
    }

    // Cancels the running calls and drops the screen, so late results go nowhere.
    internal fun detach() {
        calls.forEach { it.cancel() }
        calls.clear()
        activity = null
        onSuccessful = null
        onMessage = null
    }

    open fun getData(map: HashMap<String, Any>) {}

    fun getActivity(): FragmentActivity? = activity

    fun addCall(call: Call<*>) {
        calls.add(call)
    }

    fun postSuccessful(data: D) = onMain { onSuccessful?.invoke(data) }

    fun postMessage(message: String) = onMain { onMessage?.invoke(message) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
