package com.evdedex.agoraimages.entitites.auth

/**
 * A new access token (or a guest token) and its lifetime.
 */
class RefreshTokenEntity(val token: String?, val expiresIn: Long)
