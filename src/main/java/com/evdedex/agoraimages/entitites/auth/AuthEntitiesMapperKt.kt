/*
 * Extension conversions for auth responses, supplying defaults where the sign-up response omits
 * values.
 */
package com.evdedex.agoraimages.entitites.auth

import com.evdedex.agoraimages.data.network.model.response.auth.CheckAvailabilityResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.SignUpResponseModel

/**
 * A null success becomes false and a null expiresIn becomes 0, so the session never carries a null
 * status or expiry.
 */
fun SignUpResponseModel.toSessionEntity(): SessionEntity {
    return SessionEntity().apply {
        this.status = this@toSessionEntity.success ?: false
        this.accessToken = this@toSessionEntity.accessToken
        this.refreshToken = this@toSessionEntity.refreshToken
        this.expiresIn = this@toSessionEntity.expiresIn ?: 0L
        this.userId = this@toSessionEntity.userId
    }
}

/**
 * Returns existence itself, the opposite sense of AvailabilityEntity.isAvailable.
 */
fun CheckAvailabilityResponseModel.toEntity(): Boolean {
    return java.lang.Boolean.valueOf(exists)
}
