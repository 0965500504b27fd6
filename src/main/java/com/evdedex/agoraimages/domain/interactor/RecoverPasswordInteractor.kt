/*
 * Sends a password recovery request for an email and relays the boolean result through
 * recoverPasswordStream to handlers from onSuccessRecoverPassword, while failures go to
 * errorsStream. Handlers must subscribe before recoverPassword runs, because the subject drops
 * earlier items.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.domain.repository.IRecoverPasswordRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class RecoverPasswordInteractor(owner: LifecycleOwner, val recoverPasswordRepository: IRecoverPasswordRepository):
    BaseInteractor(owner), IRecoverPasswordInteractor {

    val recoverPasswordStream: PublishSubject<Boolean> = PublishSubject.create()

    override fun recoverPassword(email: String) {
        recoverPasswordRepository.recoverPassword(email)
            .subscribeBy(
                onError = {
                    errorsStream.onNext(it)
                },
                onSuccess = {
                    recoverPasswordStream.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun onSuccessRecoverPassword(onSuccess: () -> Unit) {
        // The boolean is ignored, so onSuccess runs for false as well as true. The empty onError
        // stops a subject error from going unhandled.
        recoverPasswordStream.subscribeBy(
            onNext = {
                onSuccess()
            },
            onError = {}
        )
            .addTo(disposables)
    }

}
