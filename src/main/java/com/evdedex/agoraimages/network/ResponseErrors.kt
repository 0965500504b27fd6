package com.evdedex.agoraimages.network

import com.evdedex.agoraimages.data.exception.ExceptionFactory
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.Response

/**
 * The error a failed call hands to its emitter: 401 means the token was refused; any other error
 * status is read from its body (a domain error, else the bare status); a call that got no answer
 * at all means there is no connection.
 */
internal fun <T> Response<T>.toError(): Throwable =
    if (code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        UserNotAuthenticatedException()
    } else {
        ExceptionFactory().parseError(errorBody()?.string(), code())
    }

internal fun Throwable.toCallError(): Throwable =
    if (this is IOException) NoNetworkConnectionException() else this

/**
 * Calls that answer with an empty body still report success; Rx allows no null value.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Response<T>.bodyOrUnit(): T & Any = (body() ?: Unit) as (T & Any)
