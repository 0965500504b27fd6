/*
 * Passes a ThankYouRequestModel straight to the gateway and returns its Completable unchanged, so
 * callers only learn whether the call finished or failed.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.users.ThankYouRequestModel
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Completable

class ThankYouRepository constructor(val gateway: AgoraReactiveRetrofitGateway)
    : IThankYouRepository {

    override fun thankYou(requestModel: ThankYouRequestModel): Completable =
            gateway.thankYou(requestModel)
}
