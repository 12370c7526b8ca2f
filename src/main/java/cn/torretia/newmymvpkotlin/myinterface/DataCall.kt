package cn.torretia.newmymvpkotlin.myinterface

// Callback with a value.
fun interface DataCall<T> {
    fun postData(data: T)
}
