/*
 * Declares one thank-you request that takes its success and error callbacks directly.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.user.ThankYouEntity

interface IThankYouInteractor {
    fun thankYou(thankYouEntity: ThankYouEntity, onSuccess: () -> Unit, onError: () -> Unit)
}
