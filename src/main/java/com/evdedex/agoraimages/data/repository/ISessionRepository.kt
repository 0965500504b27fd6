/*
 * Declares token refresh for a signed-in session and guest token requests.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.RefreshTokenRequestModel
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity

import io.reactivex.Observable

interface ISessionRepository {
    /**
     * Refresh needs the current access token as well as the request model; a guest request takes
     * only the model.
     */
    fun getRefreshAccessToken(
        accessToken: String,
        requestModel: RefreshTokenRequestModel
    ): Observable<RefreshTokenEntity>

    fun getRequestGuestToken(requestModel: RefreshTokenRequestModel): Observable<RefreshTokenEntity>
}
