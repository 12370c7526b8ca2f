package cn.torretia.newmymvpkotlin.eventbustool

// One event: its payload, the class name of the receiver it is addressed to, and its tag and number.
class EventBusData @JvmOverloads constructor(
    val data: Any?,
    val className: String,
    val flag: Boolean,
    val tag: String = "",
    val eventNumber: Int = 0
)
