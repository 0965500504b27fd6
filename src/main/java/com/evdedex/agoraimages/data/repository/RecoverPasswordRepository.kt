/*
 * Sends an email address as a password-recovery request through the reactive gateway and reduces
 * the reply to a Single of true.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.RecoverPasswordRequestModel
import com.evdedex.agoraimages.domain.repository.IRecoverPasswordRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Single

class RecoverPasswordRepository(
        val gateway: AgoraReactiveRetrofitGateway
) : IRecoverPasswordRepository {
    override fun recoverPassword(email: String): Single<Boolean> {
        val model: RecoverPasswordRequestModel =
                RecoverPasswordRequestModel(email)
        // Any reply becomes true, so a failure shows only as an error from the gateway.
        return gateway.recoverPassword(model)
                .map {
                    true
                }
    }
}
