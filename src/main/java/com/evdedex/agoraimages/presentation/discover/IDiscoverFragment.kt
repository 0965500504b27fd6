/*
 * Declares the discover screen's wallet contract: a request taking a callback, and a success
 * handler receiving the WalletEntity.
 */
package com.evdedex.agoraimages.presentation.discover

import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IDiscoverFragment : IBaseErrorView {

    fun getWallet(func: (() -> Unit))

    fun onSuccessGetWallet(data: WalletEntity)
}
