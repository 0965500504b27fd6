/*
 * Declares two device identifiers, each needing an Android Context.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context

import io.reactivex.Observable

interface IDeviceRepository {
    fun getDeviceUniqueId(context: Context): Observable<String>
    fun getDeviceAdvertisingId(context: Context): Observable<String>
}
