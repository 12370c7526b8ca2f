package cn.torretia.newmymvpkotlin.eventbustool

import android.os.Handler
import android.os.Looper

// In-app event bus: delivers an event, on the main thread, to the registered receivers whose class name
// (Class.getName()) is the event's className; an event with no className goes to the current reception desk.
object EventBus {
    private val receivers = mutableListOf<EventBusInterface>()
    private var receptionDesk: EventBusInterface? = null

    fun registerClass(receiver: EventBusInterface) {
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    fun unregisterClass(receiver: EventBusInterface) {
        receivers.remove(receiver)
        if (receptionDesk === receiver) receptionDesk = null
    }

    fun setReceptionDesk(receiver: EventBusInterface) {
        receptionDesk = receiver
    }

    fun postData(data: EventBusData) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { postData(data) }
            return
        }
        if (data.className.isEmpty()) {
            receptionDesk?.eventData(data)
            return
        }
        receivers.filter { it.javaClass.name == data.className }.forEach { it.eventData(data) }
    }
}
