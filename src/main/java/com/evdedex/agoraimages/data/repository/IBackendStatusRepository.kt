/*
 * Declares a lookup of a boolean backend status for a given key.
 */
package com.evdedex.agoraimages.data.repository

import io.reactivex.Observable

interface IBackendStatusRepository {
    fun getBackendStatus(key: String): Observable<Boolean>
}
