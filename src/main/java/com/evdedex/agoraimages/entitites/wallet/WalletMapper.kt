/*
 * Converts a wallet response model into a WalletEntity, working out the time left until the next
 * free credit against the current UTC clock.
 */
package com.evdedex.agoraimages.entitites.wallet

import com.evdedex.agoraimages.data.network.model.response.wallet.WalletResponseModel

import java.util.Calendar
import java.util.TimeZone

class WalletMapper {

    fun getWalletEntityFromResponseModel(model: WalletResponseModel): WalletEntity {
        val nextFreeCreditAt = model.nextFreeCreditAt
        val utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()
        // Clamped at zero, so a nextFreeCreditAt of 1000 with now at 5000 gives 0, not -4000.
        val millisecondsToFreeCredit = Math.max(nextFreeCreditAt - utcNow, 0L)
        return WalletEntity(model.walletId, model.userId, model.coin, nextFreeCreditAt, millisecondsToFreeCredit)
    }
}
