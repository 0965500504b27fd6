/*
 * Turns authentication responses into session, refresh token and availability entities. Sign-in
 * copies response fields directly, while sign-up delegates to the toSessionEntity extension, which
 * substitutes defaults for a missing success flag or expiry.
 */
package com.evdedex.agoraimages.entitites.auth

import com.evdedex.agoraimages.data.network.model.response.auth.CheckAvailabilityResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.LoginResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.RefreshTokenResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.SignUpResponseModel

object AuthEntitiesMapper {

    fun getEntityFromSignInResponse(model: LoginResponseModel): SessionEntity {
        return SessionEntity().apply {
            this.status = java.lang.Boolean.valueOf(model.success)
            this.accessToken = model.accessToken
            this.refreshToken = model.refreshToken
            this.expiresIn = model.expiresIn
            this.userId = model.userId
        }
    }

    /**
     * Keeps only the new token and its expiry.
     */
    fun getEntityFromRefreshTokenResponse(model: RefreshTokenResponseModel): RefreshTokenEntity {
        return RefreshTokenEntity(model.token, model.expiresIn)
    }

    fun getEntityFromCheckAvailabilityResponse(model: CheckAvailabilityResponseModel):
            AvailabilityEntity {
        // Availability is the inverse of existence: exists true gives isAvailable false, so the
        // name can't be taken.
        return AvailabilityEntity(isAvailable = !java.lang.Boolean.valueOf(model.exists))
    }

    fun getEntityFromSignUpResponse(model: SignUpResponseModel): SessionEntity {
        return model.toSessionEntity()
    }
}
