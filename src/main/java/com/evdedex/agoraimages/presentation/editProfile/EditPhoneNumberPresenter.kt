/*
 * Connects the phone-number edit screen to a checker interactor and a phone-prefix interactor when
 * its lifecycle owner reaches ON_CREATE. The view hands over the number to validate and a string
 * for the default prefix lookup, and these go to the interactors. The interactors' success and
 * error callbacks are routed back to matching view methods.
 */
package com.evdedex.agoraimages.presentation.editProfile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor

class EditPhoneNumberPresenter(
        val view: IEditPhoneNumberFragment,
        val checkService: ICheckerInteractor,
        val phonePrefixSearchInteractor: IPhonePrefixSearchInteractor

) : BasePresenter(view, checkService), LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        // The view calls this handler with the entered number, and each call is forwarded
        // unchanged to the checker.
        view.validatePhonenumber {
            checkService.validatePhonenumber(it)
        }

        checkService.onSuccessValidateNumber {
            view.onSuccessValidatePhonenumber(it)
        }

        // Only the checker's domain errors are wired here. Prefix lookup failures arrive through
        // the prefix interactor's own error callback below.
        checkService.onDomainError {
            view.onDomainError(it)
        }

        view.getDefaultPhonePrefixByLocale {
            phonePrefixSearchInteractor.getPhonePrefixForCountry(it)
        }

        phonePrefixSearchInteractor.onSuccessGetPhonePrefixForCountry {
            view.onSuccessGetDefaultPhonePrefixByLocale(it)
        }

        // Any error detail is dropped, because the view method takes no argument.
        phonePrefixSearchInteractor.onErrorGetPhonePrefixForCountry {
            view.onErrorGetDefeaultPhonePrefixByLocale()
        }
    }
}
