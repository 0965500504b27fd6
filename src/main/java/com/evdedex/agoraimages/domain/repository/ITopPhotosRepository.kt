/*
 * Declares two top-photos queries with the same limit, sort and level arguments and the same
 * result type.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity
import io.reactivex.Observable

interface ITopPhotosRepository {

    fun getTopPhotosItems(limit: Int, sort: String, level: String) : Observable<TopPhotosListEntity>

    fun getShortTopPhotosItems(limit: Int, sort: String, level: String) : Observable<TopPhotosListEntity>
}
