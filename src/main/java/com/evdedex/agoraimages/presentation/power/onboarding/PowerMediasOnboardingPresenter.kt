/*
 * Connects the onboarding power view to the power interactor when the lifecycle owner is created.
 * Each view hook receives a lambda that starts an interactor request, and each interactor callback
 * sends the result back to the view. There are two such pairs, one for the credit check and one
 * for powering a media. Both error channels end in view.onDomainError.
 */
package com.evdedex.agoraimages.presentation.power.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor

class PowerMediasOnboardingPresenter(
    val view: IPowerMediasOnboardingView,
    val powerMediasInteractor: IPowerMediasInteractor
) : BasePresenter(view, powerMediasInteractor), LifecycleObserver {

    /**
     * This runs on ON_CREATE only once the presenter is added as an observer of a lifecycle.
     * super.initialize() runs before any callback is registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {

        super.initialize()

        view.checkCredits {
            powerMediasInteractor.checkCreditsToPower()
        }
        powerMediasInteractor.onSuccessCheckCredits { remainingCredits, totalAllowed ->
            view.onSuccessCheckCredits(remainingCredits, totalAllowed)
        }
        powerMediasInteractor.onErrorCheckCredits { error ->
            view.onDomainError(error)
        }

        view.powerMedia { idMedia ->
            powerMediasInteractor.powerMedia(idMedia)
        }
        powerMediasInteractor.onSuccessPowerMedia { media ->
            view.onSuccessPowerMedia(media)
        }
        powerMediasInteractor.onDomainError { error ->
            view.onDomainError(error)
        }
    }

}
