/*
 * Supplies Koin with three parameters for the GuessTheWinnerFragment screen: the fragment, an
 * IGuessTheWinnerInteractor and an IWalletInteractor, in that order.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GuessTheWinnerPresenter(
    private val fragment: GuessTheWinnerFragment,
    private val interactor: IGuessTheWinnerInteractor,
    private val walletInteractor: IWalletInteractor
) : Function0<ParametersHolder> {
    /**
     * The two interactors have different types, so a consumer can fetch either by type or by index
     * 1 and 2.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, interactor, walletInteractor)
    }

}
