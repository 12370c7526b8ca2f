/*
 * Adapts two lambdas to BaseView, forwarding each result or message unchanged to its matching
 * lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

// BaseView built from two lambdas.
class BaseViewCustom<T>(private val successful: (T) -> Unit, private val message: (String) -> Unit) : BaseView<T> {
    override fun getSuccessful(data: T) = successful(data)
    override fun getMessage(message: String) = this.message(message)
}
