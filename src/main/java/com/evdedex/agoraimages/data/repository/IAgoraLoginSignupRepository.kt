/*
 * Declares the account entry points: email and Facebook login, signup, and availability checks for
 * email, username and Facebook id, each returned as an RxJava Observable.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.CheckFacebookIdRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.SignupRequestModel
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.Observable

import kotlin.Pair

interface IAgoraLoginSignupRepository {
    fun logIn(email: String, password: String): Observable<SessionEntity>

    fun signup(model: SignupRequestModel): Observable<SessionEntity>

    fun checkEmail(email: String): Observable<AvailabilityEntity>

    fun checkUsername(username: String): Observable<AvailabilityEntity>

    /**
     * Emits the profile and its GDPR check together as one Pair, so callers receive both or
     * neither; needSyncBraze is only passed through to the implementation.
     */
    fun getUserData(userId: String, needSyncBraze: Boolean): Observable<Pair<UserProfileEntity, CheckGDPREntity>>

    fun getMyProfile(): Observable<UserProfileEntity>

    /**
     * Facebook login emits the same SessionEntity type as email login and signup.
     */
    fun loginFacebook(accessToken: String, facebookId: String, email: String): Observable<SessionEntity>

    fun postCheckFacebookId(model: CheckFacebookIdRequestModel): Observable<AvailabilityEntity>
}
