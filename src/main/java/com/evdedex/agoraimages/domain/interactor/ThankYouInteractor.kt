/*
 * Sends a thank-you by converting the ThankYouEntity to a request model and subscribing to the
 * repository call. Completion maps to onSuccess and any error to onError, and the subscription is
 * kept in disposable.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.repository.IThankYouRepository
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.entitites.user.toThankYouRequestModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ThankYouInteractor(
    val thankYouRepository: IThankYouRepository
) : IThankYouInteractor{

    val disposable = CompositeDisposable()

    override fun thankYou(
        thankYouEntity: ThankYouEntity,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // onSuccess fires only on completion, so an erroring call reports through onError alone.
        thankYouRepository.thankYou(thankYouEntity.toThankYouRequestModel())
            .subscribeBy(
                onError = { onError() },
                onComplete = {
                    onSuccess()
            }).addTo(disposable)
    }
}
