package com.evdedex.agoraimages.network

import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit call's answer to a Single: the body, or the error.
 */
class SingleCallback<T>(private val emitter: SingleEmitter<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            emitter.onSuccess(response.bodyOrUnit())
        } else {
            emitter.tryOnError(response.toError())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        emitter.tryOnError(t.toCallError())
    }
}
