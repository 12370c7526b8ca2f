/*
 * Adapts Retrofit's Callback to two lambdas. onResponse picks one of them from the parsed body,
 * and onFailure handles transport errors. As a result, each call ends in exactly one lambda.
 */
package com.syberel.basedemeo.api.publicapi

import com.syberel.basedemeo.data.publicdata.NewBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Calls [success] with the data of a code-200 reply, [failure] with the message otherwise. */
class PublicRequsetCallBack<T>(
    private val success: (T) -> Unit,
    private val failure: (String) -> Unit
) : Callback<NewBaseBean<T>> {

    override fun onResponse(call: Call<NewBaseBean<T>>, response: Response<NewBaseBean<T>>) {
        val body = response.body()
        val data = body?.data
        // A 200 code with null data counts as failure, and so does a null body, as on HTTP errors.
        if (body != null && body.code == 200 && data != null) {
            success(data)
        } else {
            // Falls back to the HTTP status, so a 500 with no parsed body gives 请求失败：500.
            failure(body?.message ?: "请求失败：${response.code()}")
        }
    }

    override fun onFailure(call: Call<NewBaseBean<T>>, t: Throwable) {
        failure(t.message ?: "网络连接失败")
    }
}
