/*
 * On create, connects the view's wallet request to the wallet interactor and passes each
 * successful wallet result back to the view.
 */
package com.evdedex.agoraimages.presentation.contests.container

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class ContestsContainerPresenter(
    val view: IContestContainerFragment,
    private val walletService: WalletInteractor
) : BasePresenter(view, walletService), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        // The view decides when to call this lambda that starts the load.
        view.getWallet { walletService.getWallet() }
        walletService.onSuccessWallet { view.onSuccessGetWallet(it) }
    }
}
