/*
 * Declares a lookup that turns an app version string into an integer result.
 */
package com.evdedex.agoraimages.data.repository

import io.reactivex.Observable

interface IAppVersionRepository {
    fun getAndroidAppVersion(version: String): Observable<Int>
}
