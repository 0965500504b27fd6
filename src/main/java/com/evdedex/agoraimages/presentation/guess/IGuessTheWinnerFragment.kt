/*
 * The view contract for guess-the-winner. It has three request methods, each storing a lambda that
 * the presenter supplies, and each has a matching callback for its result; credits also have an
 * error callback.
 */
package com.evdedex.agoraimages.presentation.guess

import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IGuessTheWinnerFragment : IBaseErrorView, IDomainErrorFragment {
    fun getGuessOptions(func: (Int) -> Unit)
    fun onSuccessGetGuessOptions(guessOptions: List<GuessOptionEntity>)

    fun getCredits(func: () -> Unit)
    fun onSuccessGetCredits(wallet: WalletEntity)
    fun onErrorGetCredits(throwable: Throwable)

    /**
     * The stored lambda's arguments are forwarded in this order: award id, media id, guess.
     */
    fun guessTheWinner(func: (awardId: String, mediaId: String, guess: Int) -> Unit)
    fun onSuccessGuessTheWinner(guessEntity: GuessEntity)
}
