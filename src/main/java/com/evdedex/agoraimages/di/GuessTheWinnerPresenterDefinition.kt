/*
 * Tells Koin how to build the guess-the-winner presenter entirely from values the caller passes,
 * resolving nothing from the container.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerPresenter
import com.evdedex.agoraimages.presentation.guess.IGuessTheWinnerFragment
import org.koin.core.definition.Definition

/**
 * Parameters are taken by position, so callers must pass the view, the interactor and the wallet
 * interactor in exactly that order.
 */
internal val GuessTheWinnerPresenterDefinition: Definition<GuessTheWinnerPresenter> = { (view: IGuessTheWinnerFragment, interactor: IGuessTheWinnerInteractor, walletInteractor: IWalletInteractor) ->
    GuessTheWinnerPresenter(view, interactor, walletInteractor)
}
