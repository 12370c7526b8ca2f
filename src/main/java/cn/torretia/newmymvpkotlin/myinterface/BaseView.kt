package cn.torretia.newmymvpkotlin.myinterface

// Callback with a result or a message.
interface BaseView<T> {
    fun getSuccessful(data: T)
    fun getMessage(message: String)
}
