package com.evdedex.agoraimages.entitites.auth

/**
 * The tokens of a logged-in user, as login and sign-up return them and UserPrefs stores them.
 */
class SessionEntity {
    var status: Boolean = false
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: Long = 0L
    var userId: String? = null
}
