/*
 * Offers the guess-the-winner feature a fixed menu of four cost-and-prize tiers and sends a placed
 * guess through the gateway. The menu is built locally with no network call; only the guess goes
 * to the gateway, whose reply is mapped into a GuessEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.guess.GuessTheWinnerRequestModel
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity

import io.reactivex.Single

class GuessTheWinnerRepository(val gateway: AgoraReactiveGateway) : IGuessTheWinnerRepository {
    override fun getGuessOptions(defaultOptionsCost: Int): Single<List<GuessOptionEntity>> {
        return Single.just(
            listOf(
                getGuessEntity(0, 30, defaultOptionsCost),
                getGuessEntity(5, 50, defaultOptionsCost),
                getGuessEntity(10, 100, defaultOptionsCost),
                getGuessEntity(50, 500, defaultOptionsCost)
            )
        )
    }

    /**
     * Selection is an exact match on cost: a default of 10 marks only the 10-cost, 100-prize tier,
     * while a default of 7 marks none.
     */
    private fun getGuessEntity(cost: Int, prize: Int, defaultOptionsCost: Int): GuessOptionEntity {
        return GuessOptionEntity(
            guessCost = cost,
            guessPrize = prize,
            selected = cost == defaultOptionsCost
        )
    }

    override fun guessTheWinner(guessRequestModel: GuessTheWinnerRequestModel): Single<GuessEntity> {
        return guessRequestModel.run {
            // Errors from the gateway pass through the map unchanged.
            gateway.guessTheWinner(this).map {
                GuessEntity(it.awardId, it.mediaId, it.guessCredits)
            }
        }
    }
}
