/*
 * Wraps the gateway's login, signup, availability-check, profile and GDPR endpoints. Each call
 * turns its arguments into a request and maps the raw response into a domain entity through
 * AuthEntitiesMapper, UserEntitiesMapper or a direct CheckGDPREntity construction. getUserData
 * merges the profile fetch and the GDPR check into one stream of pairs. The class keeps no state
 * beyond the gateway it is given.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.CheckFacebookIdRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.LoginRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.LoginWithFacebookRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.SignupRequestModel
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import kotlin.Pair

class AgoraLoginSignupRepository(
        val gateway: AgoraReactiveRetrofitGateway
) : IAgoraLoginSignupRepository {

    /**
     * run makes the new LoginRequestModel `this`, so it is passed straight to postLogin, and the
     * response is turned into a SessionEntity by the sign-in mapper.
     */
    override fun logIn(email: String, password: String): Observable<SessionEntity> =
            LoginRequestModel(email, password).run {
                gateway.postLogin(this).map { AuthEntitiesMapper.getEntityFromSignInResponse(it) }
            }

    /**
     * Facebook login uses the same sign-in mapper as email login, so both yield the same
     * SessionEntity shape.
     */
    override fun loginFacebook(accessToken: String, facebookId: String, email: String): Observable<SessionEntity> =
            LoginWithFacebookRequestModel(accessToken, facebookId, email).run {
                gateway.postLoginFacebook(this).map { AuthEntitiesMapper.getEntityFromSignInResponse(it) }
            }

    override fun getMyProfile(): Observable<UserProfileEntity> =
            gateway.getUserProfile().map { UserEntitiesMapper.getEntityFromUserProfileResponse(it) }

    override fun getUserData(userId: String, needSyncBraze: Boolean): Observable<Pair<UserProfileEntity, CheckGDPREntity>> {
        val profileInfo = getProfileInfo(userId, needSyncBraze)
        val checkGDPR = checkGDPR()
        // zip waits for one item from each source before emitting a pair. An error from either
        // source ends the combined stream with that error. It emits no more pairs than the shorter
        // source provides.
        return Observable.zip(profileInfo, checkGDPR, BiFunction { profile, checkData -> Pair(profile, checkData) })
    }

    override fun postCheckFacebookId(model: CheckFacebookIdRequestModel): Observable<AvailabilityEntity> =
            gateway.postCheckFacebookId(model).map { AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(it) }

    /**
     * Signup goes through the sign-up mapper rather than the sign-in one, though both produce a
     * SessionEntity.
     */
    override fun signup(model: SignupRequestModel): Observable<SessionEntity> =
            gateway.postSignup(model).map { AuthEntitiesMapper.getEntityFromSignUpResponse(it) }

    /**
     * The email, username and Facebook id checks all share the availability mapper, so they return
     * the same AvailabilityEntity shape.
     */
    override fun checkEmail(email: String): Observable<AvailabilityEntity> =
            gateway.getCheckEmail(email).map { AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(it) }

    override fun checkUsername(username: String): Observable<AvailabilityEntity> =
            gateway.getCheckUsername(username).map { AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(it) }

    private fun getProfileInfo(userId: String, needSyncBraze: Boolean): Observable<UserProfileEntity> =
            gateway.getUserProfile().map { UserEntitiesMapper.getEntityFromUserProfileResponse(it) }

    private fun checkGDPR(): Observable<CheckGDPREntity> =
            gateway.checkGDPR().map {
                // When version is null, url is null as well; hasToUpdate passes through unchanged.
                CheckGDPREntity(it.hasToUpdate, it.version?.url)
            }
}
