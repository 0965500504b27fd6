package com.evdedex.agoraimages.network

import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.utils.TextUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the session's token on every request: the logged-in user's access token, else the guest
 * token, else none. A request that already carries an Authorization header (the token refresh)
 * keeps it. The session is read on every request, so a new token applies from the next call on.
 */
object AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (original.header("Authorization") != null) {
            return chain.proceed(original)
        }
        val session = Session.getInstance()
        val token = if (session.isUserLoggedIn) {
            session.session.accessToken
        } else {
            session.guestAccessToken
        }
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(original)
        }
        return chain.proceed(original.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
