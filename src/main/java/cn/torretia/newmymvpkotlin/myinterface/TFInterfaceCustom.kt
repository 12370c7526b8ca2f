package cn.torretia.newmymvpkotlin.myinterface

// TFInterface built from a lambda.
class TFInterfaceCustom(private val choose: (Boolean) -> Unit) : TFInterface {
    override fun tfChoose(flag: Boolean) = choose(flag)
}
