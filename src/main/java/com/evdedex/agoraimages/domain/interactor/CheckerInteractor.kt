/*
 * Runs repository checks (app checkers, GDPR update, phone validation, code check) and passes each
 * result to callbacks through its own PublishSubject. Failures from every call go to the inherited
 * errorsStream, and all subscriptions are added to the inherited disposables. PublishSubject
 * replays nothing, so register a callback before its call emits or that result is lost.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.auth.CheckPhonenumberRequest
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CheckerInteractor(owner: LifecycleOwner,
                        private val checkersRepository: CheckersRepository
) : BaseInteractor(owner), ICheckerInteractor {

    /**
     * Used only as a signal, because onSuccessUpdateGDPR ignores the emitted value.
     */
    private val updateGDPRStream: PublishSubject<Any> = PublishSubject.create()
    private val checkersStream: PublishSubject<CheckerEntity> = PublishSubject.create()
    private val validatePhoneStream: PublishSubject<String> = PublishSubject.create()
    private val checkPhoneStream: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Each call makes a new subscription and cancels no earlier one, so every result reaches
     * checkersStream.
     */
    override fun doCheckers(appVersion: String, isLogged: Boolean) {
        checkersRepository.doCheckers(appVersion, isLogged)
                .subscribe({
                    checkersStream.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessDoCheckers(onSuccess: (data: CheckerEntity) -> Unit) {
        // Each registration adds another subscription, so registering twice runs onSuccess twice
        // per result.
        checkersStream.subscribe{
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun updateGDPR() {
        checkersRepository.updateGDPR()
                .subscribe({
                    updateGDPRStream.onNext(it)
                }, {errorsStream.onNext(it)})
                .addTo(disposables)
    }

    override fun onSuccessUpdateGDPR(onSuccess: () -> Unit) {
        updateGDPRStream.subscribe {
            onSuccess()
        }.addTo(disposables)
    }

    override fun validatePhonenumber(phone: String) {
        checkersRepository.validatePhoneNumber(phone)
                .subscribe({
                    validatePhoneStream.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    /**
     * The string passed on is what validatePhoneNumber emits, and the callback names it requestId,
     * as checkPhonenumber does.
     */
    override fun onSuccessValidateNumber(onSuccess: (requestId: String) -> Unit) {
        validatePhoneStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun checkPhonenumber(requestId: String, code: String) {
        val request = CheckPhonenumberRequest(requestId, code)

        checkersRepository.checkCodePhonenumber(request)
                .subscribe({
                    checkPhoneStream.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    /**
     * A failed request goes to errorsStream and is not reported here as false.
     */
    override fun onSuccessCheckPhonenumber(onSuccess: (isValid: Boolean) -> Unit) {
        checkPhoneStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }
}
