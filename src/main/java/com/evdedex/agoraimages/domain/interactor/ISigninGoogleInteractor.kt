/*
 * Declares one call that checks a Google auth token and email, with both callbacks passed in
 * directly.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity

interface ISigninGoogleInteractor {
    fun checkAuthToken(googleAuthToken: String, email: String, onSuccess: (user: Pair<Boolean, CheckGDPREntity>) -> Unit, errorFunc: () -> Unit)
}
