package cn.torretia.newmymvpkotlin.myinterface

// Callback with a number.
fun interface NumberInterface {
    fun numberChoose(number: Int)
}
