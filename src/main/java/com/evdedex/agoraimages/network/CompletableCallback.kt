package com.evdedex.agoraimages.network

import io.reactivex.CompletableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit call's answer to a Completable: completion, or the error. The body is not read.
 */
class CompletableCallback<T>(private val emitter: CompletableEmitter) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            emitter.onComplete()
        } else {
            emitter.tryOnError(response.toError())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        emitter.tryOnError(t.toCallError())
    }
}
