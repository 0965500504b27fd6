/*
 * Declares two requests whose results come back through their onSuccess handlers: loading guess
 * options priced from a default cost, and placing a guess with credits on a media for an award.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity

interface IGuessTheWinnerInteractor: IBaseInteractor {

    fun getGuessOptions(defaultOptionCost: Int)

    fun onSuccessGetGuessOptions(onSuccess: (options: List<GuessOptionEntity>) -> Unit)
    fun guessTheWinner(awardId: String, mediaId: String, guessCredits: Int)

    fun onSuccessGuessTheWinner(onSuccess: (guessEntity: GuessEntity) -> Unit)

}
