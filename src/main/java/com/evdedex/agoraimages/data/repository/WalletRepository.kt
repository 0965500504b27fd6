/*
 * Turns the gateway's wallet responses into WalletEntity values. The wallet lookup and the
 * free-credit request each forward to AgoraReactiveGateway and map every emitted response through
 * a new WalletMapper, so gateway errors reach subscribers unchanged.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.entitites.wallet.WalletMapper
import io.reactivex.Observable

class WalletRepository(val gateway: AgoraReactiveGateway): IWalletRepository {
    override fun getWallet(): Observable<WalletEntity> {
        return gateway.getWallet()
            .map { response -> WalletMapper().getWalletEntityFromResponseModel(response) }
    }

    override fun getFreeCredit(): Observable<WalletEntity> {
        return gateway.getFreeCredit()
            .map { response -> WalletMapper().getWalletEntityFromResponseModel(response) }
    }


}
