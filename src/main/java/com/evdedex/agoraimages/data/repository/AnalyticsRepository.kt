/*
 * Supplies analytics data: the device's advertising id as a one-item stream, and event posting
 * forwarded unchanged to the gateway.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context

import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Observable

class AnalyticsRepository(
		private val gateway: AgoraReactiveGateway
) : IAnalyticsRepository {

	override fun getDeviceId(context: Context): Observable<String> =
			Observable.create {
				val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
				// A null advertising id is emitted as an empty string. An exception thrown above
				// reaches the subscriber as onError through Observable.create.
				it.onNext(id ?: "")
				it.onComplete()
			}

	override fun sendEvent(event: AgoraEvent): Observable<Any> = gateway.postEvent(event)
}
