/*
 * Connects the welcome-profile view to its interactor in both directions once the observed
 * lifecycle reaches ON_CREATE. User actions registered on the view are forwarded to the
 * interactor. Interactor success and domain-error callbacks are relayed back to the view.
 */
package com.evdedex.agoraimages.presentation.login.welcomeprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IAgoraWelcomeProfileInteractor

class WelcomeProfilePresenter(
    val view: IAgoraWelcomeProfileFragment,
    val service: IAgoraWelcomeProfileInteractor
) : BasePresenter(view, service) , LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        // Base setup runs before any handler below is registered.
        super.initialize()

        view.onCheckUsername { service.onCheckUsername(it) }
        view.onSignup { service.onSignup(it) }
        view.onFacebookSignup { service.onSignupFacebook(it) }
        view.onGoogleSignup { service.onSignupGoogle(it) }
        // The skip-state flag passed to this handler is dropped, because the profile request takes
        // no arguments.
        view.onGetMyProfile { service.onGetMyProfile() }

        service.onSuccessCheckUsername { view.onSuccessCheckUsername(it) }
        // Plain, Facebook and Google signup successes all reach the same view method, so the view
        // cannot tell which path produced the session.
        service.onSuccessSignup { view.onSignupSuccess(it) }
        service.onSuccessFacebookSignup { view.onSignupSuccess(it) }
        service.onSuccessGoogleSignup { view.onSignupSuccess(it) }
        service.onSuccessGetMyProfile { view.onSuccessGetMyProfile(it) }
        service.onDomainError { view.onDomainError(it) }

    }
}
