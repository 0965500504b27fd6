/*
 * View contract for the wall container: it accepts a wallet-fetch trigger and receives the loaded
 * wallet.
 */
package com.evdedex.agoraimages.presentation.wall

import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IWallContainerFragment : IBaseErrorView {
    fun getWallet(func: () -> Unit)
    fun onSuccessGetWallet(data: WalletEntity)
}
