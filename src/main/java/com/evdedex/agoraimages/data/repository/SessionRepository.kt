/*
 * Requests guest tokens and refreshed access tokens through the reactive gateway, and converts
 * both responses with the same mapper into a RefreshTokenEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.auth.RefreshTokenRequestModel
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity

import io.reactivex.Observable

class SessionRepository(val gateway: AgoraReactiveGateway) : ISessionRepository {

    override fun getRequestGuestToken(requestModel: RefreshTokenRequestModel): Observable<RefreshTokenEntity> {
        return gateway.requestGuestToken(requestModel).map { response ->
            return@map AuthEntitiesMapper.getEntityFromRefreshTokenResponse(response)
        }
    }

    /**
     * Unlike the guest-token call, this one sends the current access token alongside the request
     * model, and both map the reply the same way.
     */
    override fun getRefreshAccessToken(accessToken: String, requestModel: RefreshTokenRequestModel) : Observable<RefreshTokenEntity>{
        return gateway.refreshAccessToken(accessToken, requestModel).map{ response ->
            return@map AuthEntitiesMapper.getEntityFromRefreshTokenResponse(response)
        }
    }
}
