/*
 * Declares a phone prefix search by query that emits a list.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity

import io.reactivex.Observable

interface IPhonePrefixSearchRepository {
    fun getPrefixList(query: String): Observable<List<PhonePrefixEntity>>
}
