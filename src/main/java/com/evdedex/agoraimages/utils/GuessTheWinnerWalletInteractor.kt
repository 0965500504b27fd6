/*
 * Wraps the held GuessTheWinnerFragment in a Koin ParametersHolder, so an instance can serve as a
 * parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GuessTheWinnerWalletInteractor(
    private val fragment: GuessTheWinnerFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder with only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
