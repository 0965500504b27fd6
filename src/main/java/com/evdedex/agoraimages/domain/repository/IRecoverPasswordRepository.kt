/*
 * Declares the asynchronous password recovery request for an email address.
 */
package com.evdedex.agoraimages.domain.repository

import io.reactivex.Single

interface IRecoverPasswordRepository {
    fun recoverPassword(email: String): Single<Boolean>
}
