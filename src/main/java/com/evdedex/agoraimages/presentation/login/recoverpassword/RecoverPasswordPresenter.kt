/*
 * Connects the recovery fragment to the email checker and the recovery interactor when the
 * lifecycle reaches ON_CREATE. Emails from the fragment's streams go to the interactors, and their
 * results go back to the fragment's callbacks. The fragment's onCheckEmailSuccess is what starts
 * the recovery request.
 */
package com.evdedex.agoraimages.presentation.login.recoverpassword

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IEmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor

class RecoverPasswordPresenter(
    val view: RecoverPasswordFragment,
    val interactor: IRecoverPasswordInteractor,
    val emailCheckerInteractor: IEmailCheckerInteractor
) : BasePresenter(view, interactor), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        // These subscriptions must exist before the button is pressed, since the fragment's
        // PublishSubjects drop values that are sent with no subscriber.
        super.initialize()
        view.checkEmail { emailCheckerInteractor.onCheckEmail(it) }
        emailCheckerInteractor.onSuccessCheckEmail { view.onCheckEmailSuccess(it) }
        emailCheckerInteractor.onErrorCheckEmail { view.onErrorEmailChecked(it) }
        view.passwordRecover { interactor.recoverPassword(it) }
        interactor.onSuccessRecoverPassword { view.onPasswordRecoverSuccess() }
        interactor.onDomainError { view.onDomainError(it) }
    }
}
