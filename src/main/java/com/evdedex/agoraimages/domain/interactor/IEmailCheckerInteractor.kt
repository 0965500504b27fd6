/*
 * Declares an email availability check with separate success and error callbacks.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity

interface IEmailCheckerInteractor {


    fun onCheckEmail(email: String)

    fun onSuccessCheckEmail(onSuccess: (AvailabilityEntity) -> Unit)

    fun onErrorCheckEmail(onError: (Throwable) -> Unit)


}
