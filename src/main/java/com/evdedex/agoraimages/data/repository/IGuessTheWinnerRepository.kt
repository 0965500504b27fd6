/*
 * Declares the tier menu and the guess submission for guess-the-winner, both as Singles.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.guess.GuessTheWinnerRequestModel
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity

import io.reactivex.Single

interface IGuessTheWinnerRepository {
    /**
     * defaultOptionsCost chooses which tier comes back marked as selected.
     */
    fun getGuessOptions(defaultOptionsCost: Int): Single<List<GuessOptionEntity>>
    fun guessTheWinner(guessRequestModel: GuessTheWinnerRequestModel):Single<GuessEntity>
}
