/*
 * Declares two token requests, a refresh using a refresh token and grant type or a guest token
 * request, both answered with a RefreshTokenEntity through handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity

interface ISessionInteractor : IBaseInteractor {
    fun onSuccessRefreshToken(onSuccess: (tokens: RefreshTokenEntity) -> Unit)
    fun refreshAccesToken(refreshToken: String, grantType: String)
    fun onSuccessGuestToken(onSuccess: (guestToken: RefreshTokenEntity) -> Unit)
    fun requestGuestToken()
}
