/*
 * Declares parameter lookups by key, in list and single forms, each with a public counterpart.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.params.ParamsEntity

import io.reactivex.Observable

interface IParamsRepository {
    fun getParamsAll(key: String): Observable<List<ParamsEntity>>
    fun getParams(key: String): Observable<ParamsEntity>
    fun getPublicParamsAll(key: String): Observable<List<ParamsEntity>>
    fun getPublicParams(key: String): Observable<ParamsEntity>
}
