/*
 * When the ON_CREATE lifecycle event fires, initialize hands the view a lambda that fetches the
 * wallet and registers a success callback that passes the result to onSuccessGetWallet.
 */
package com.evdedex.agoraimages.presentation.discover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class DiscoverFragmentPresenter(
    val view: IDiscoverFragment,
    private val walletService: WalletInteractor
) : BasePresenter(view, walletService),
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        view.getWallet { walletService.getWallet() }
        walletService.onSuccessWallet {
            view.onSuccessGetWallet(it)
        }
    }
}
