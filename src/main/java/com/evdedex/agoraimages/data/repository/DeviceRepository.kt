/*
 * Wraps two device identifier lookups in Observables that compute one string per subscription,
 * emit it and complete.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context
import com.evdedex.agoraimages.utils.DeviceUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable

class DeviceRepository : IDeviceRepository {
    override fun getDeviceAdvertisingId(context: Context): Observable<String> {
        return Observable.create {
            // This call blocks and may not run on the main thread; a null id is emitted as an
            // empty string.
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            it.onNext(id ?: "")
            it.onComplete()
        }
    }

    override fun getDeviceUniqueId(context: Context): Observable<String> {
        return Observable.create {
            it.onNext(DeviceUtils.getUniqueDeviceId(context) ?: "")
            it.onComplete()
        }
    }
}
