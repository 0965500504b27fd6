/*
 * Declares checking a Google token and logging in with one.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.auth.SessionEntity

import io.reactivex.Observable

interface ISignInRepository {
    fun checkTokenGoogle(googleAuthToken: String): Observable<Boolean>
    fun loginGoogle(tokenId: String): Observable<SessionEntity>
}
