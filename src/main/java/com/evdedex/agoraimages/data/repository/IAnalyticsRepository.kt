/*
 * Declares access to a device id, which needs an Android Context, and delivery of analytics
 * events.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context

import com.evdedex.agoraimages.analytics.models.AgoraEvent

import io.reactivex.Observable

interface IAnalyticsRepository {

    fun getDeviceId(context: Context): Observable<String>

    fun sendEvent(event: AgoraEvent): Observable<Any>
}
