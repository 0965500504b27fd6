/*
 * Checks whether an email is available through the login repository and passes the outcome to
 * registered callbacks. Results go through one PublishSubject and errors through another.
 * Callbacks must be registered before onCheckEmail emits.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class EmailCheckerInteractor(
        val loginRepository: IAgoraLoginSignupRepository): IEmailCheckerInteractor {

    private val checkEmailIdObservable = PublishSubject.create<AvailabilityEntity>()
    /**
     * Errors arrive as ordinary items rather than as onError, so this subject stays open after a
     * failed check.
     */
    private val checkEmailErrorObservable= PublishSubject.create<Throwable>()
    /**
     * Holds both the repository requests and the callback subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun onCheckEmail(email: String) {
        loginRepository.checkEmail(email)
            .subscribe(
                {
                    checkEmailIdObservable.onNext(it)
                },
                {checkEmailErrorObservable.onNext(it)}
            )
            .addTo(disposables)
    }

    override fun onSuccessCheckEmail(onSuccess: (AvailabilityEntity) -> Unit) {
        // Each registration adds a subscriber, so every registered callback runs for each result.
        checkEmailIdObservable.subscribe{
            onSuccess.invoke(it)
        }.addTo(disposables)

    }

    override fun onErrorCheckEmail(onError: (Throwable) -> Unit) {
        checkEmailErrorObservable.subscribe {
            onError.invoke(it)
        }.addTo(disposables)
    }

}
