package cn.torretia.newmymvpkotlin.eventbustool

// Receiver of EventBus events.
fun interface EventBusInterface {
    fun eventData(data: EventBusData)
}
