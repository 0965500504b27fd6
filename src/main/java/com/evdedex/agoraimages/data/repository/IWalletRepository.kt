/*
 * Defines wallet access: one call reads the wallet, the other requests free credit, and both emit
 * a WalletEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import io.reactivex.Observable

interface IWalletRepository {
    fun getWallet() : Observable<WalletEntity>
    fun getFreeCredit() : Observable<WalletEntity>
}
