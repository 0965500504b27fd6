/*
 * Handles Google sign-in. Both methods wrap the given token in a LoginGoogleRequestModel, post it
 * through the gateway and map the reply: one into a SessionEntity, the other into a Boolean.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.LoginGoogleRequestModel
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.auth.toEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Observable

class SignInRepository constructor(val gateway: AgoraReactiveRetrofitGateway)
    : ISignInRepository {

    override fun loginGoogle(tokenId: String): Observable<SessionEntity> =
            gateway.postLoginGoogle(LoginGoogleRequestModel(tokenId))
                    .map { AuthEntitiesMapper.getEntityFromSignInResponse(it) }

    /**
     * This check reuses the login request model, so both endpoints receive the token in the same
     * shape.
     */
    override fun checkTokenGoogle(googleAuthToken : String) : Observable<Boolean> =
            gateway.postCheckGoogleToken(LoginGoogleRequestModel(googleAuthToken)).map { it.toEntity() }
}
