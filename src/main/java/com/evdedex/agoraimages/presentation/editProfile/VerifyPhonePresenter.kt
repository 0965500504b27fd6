/*
 * Connects the phone verification view to the checker interactor when the observed lifecycle
 * reaches ON_CREATE. Resend taps go to validatePhonenumber, and complete codes go to
 * checkPhonenumber with the request id first and the code second. Success and domain-error results
 * flow back to the matching view methods.
 */
package com.evdedex.agoraimages.presentation.editProfile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor

class VerifyPhonePresenter(val view: IVerifyPhoneFragment, val checkService: ICheckerInteractor) : BasePresenter(view, checkService), LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.validatePhonenumber {
            checkService.validatePhonenumber(it)
        }

        checkService.onSuccessValidateNumber {
            view.onSuccessValidatePhonenumber(it)
        }

        view.checkPhonenumber {
            checkService.checkPhonenumber(it.first, it.second)
        }

        checkService.onSuccessCheckPhonenumber {
            view.onSuccessCheckPhonenumber(it)
        }

        checkService.onDomainError {
            view.onDomainError(it)
        }
    }
}
