package com.evdedex.agoraimages.network

import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit call's answer to an Observable: the body and completion, or the error.
 */
class ObservableCallback<T>(private val emitter: ObservableEmitter<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            emitter.onNext(response.bodyOrUnit())
            emitter.onComplete()
        } else {
            emitter.tryOnError(response.toError())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        emitter.tryOnError(t.toCallError())
    }
}
