/*
 * Declares event sending and an advertising-id fetch whose String result goes to a registered
 * callback.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.analytics.models.AgoraEvent

interface IAnalyticsInteractor  {

    fun sendEvent(event: AgoraEvent)

    fun getDeviceAdvertisingId()

    fun onSuccessGetDeviceAdvertisingId(onSuccess: (String) -> Unit)
}
