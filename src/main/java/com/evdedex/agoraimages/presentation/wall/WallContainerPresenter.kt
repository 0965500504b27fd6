/*
 * Connects the wall container view to the wallet interactor when the observed lifecycle reaches
 * ON_CREATE. The view gets a callback that starts a wallet fetch, and a successful result is
 * passed back through onSuccessGetWallet.
 */
package com.evdedex.agoraimages.presentation.wall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class WallContainerPresenter(
    val view: IWallContainerFragment,
    private val walletService: WalletInteractor,
) : BasePresenter(view, walletService), LifecycleObserver {


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        view.getWallet {
            walletService.getWallet()
        }
        walletService.onSuccessWallet {
            view.onSuccessGetWallet(it)
        }
    }
}
