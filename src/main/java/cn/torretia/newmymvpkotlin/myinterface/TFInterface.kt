package cn.torretia.newmymvpkotlin.myinterface

// Callback with a true/false outcome.
fun interface TFInterface {
    fun tfChoose(flag: Boolean)
}
