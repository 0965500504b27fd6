/*
 * The view starts the wallet load by calling the callback it is given, and later receives the
 * wallet.
 */
package com.evdedex.agoraimages.presentation.contests.container

import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IContestContainerFragment: IBaseErrorView {
    fun getWallet(func: () -> Unit)
    fun onSuccessGetWallet(data: WalletEntity)
}
