/*
 * Declares reading the wallet and claiming free credit, each answered with a WalletEntity through
 * its own success handler.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.wallet.WalletEntity

interface IWalletInteractor : IBaseInteractor  {
    fun onSuccessWallet(onSuccess: (wallet: WalletEntity) -> Unit)
    fun getWallet()
    fun getFreeCredit()
    fun onSuccessGetFreeCredit(onSuccess: (wallet: WalletEntity) -> Unit)
}
