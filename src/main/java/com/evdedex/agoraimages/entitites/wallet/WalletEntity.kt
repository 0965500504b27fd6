/*
 * Wallet snapshot holding owner ids, coin count and free-credit timing in milliseconds.
 */
package com.evdedex.agoraimages.entitites.wallet

data class WalletEntity(val walletId: String, val userId: String, val coins: Int, val nextFreeCreditAt: Long, val millisecondsToFreeCredit: Long) {}
