/*
 * Connects the guess-the-winner view to its interactors when the lifecycle reaches ON_CREATE. Each
 * view request method gets a lambda that calls an interactor, and each interactor result is routed
 * back to a view callback. Until this runs, neither the view's requests nor the interactors'
 * results have handlers.
 */
package com.evdedex.agoraimages.presentation.guess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor

class GuessTheWinnerPresenter (
    val view: IGuessTheWinnerFragment,
    private val guessTheWinnerInteractor: IGuessTheWinnerInteractor,
    private val walletInteractor: IWalletInteractor
) : BasePresenter(view, guessTheWinnerInteractor), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()
        //guessOptions
        view.getGuessOptions { guessTheWinnerInteractor.getGuessOptions(it) }
        guessTheWinnerInteractor.onSuccessGetGuessOptions { view.onSuccessGetGuessOptions(it) }
        //Credits
        view.getCredits { walletInteractor.getWallet() }
        walletInteractor.onSuccessWallet { view.onSuccessGetCredits(it)  }
        // Wallet errors go to onErrorGetCredits, while domain errors from the guess interactor go
        // to onDomainError.
        walletInteractor.onGenericError { view.onErrorGetCredits(it) }
        //Guess The Winner
        view.guessTheWinner { awardId, mediaId, guess -> guessTheWinnerInteractor.guessTheWinner(awardId, mediaId, guess) }
        guessTheWinnerInteractor.onSuccessGuessTheWinner { view.onSuccessGuessTheWinner(it) }
        guessTheWinnerInteractor.onDomainError { view.onDomainError(it) }
    }

}
