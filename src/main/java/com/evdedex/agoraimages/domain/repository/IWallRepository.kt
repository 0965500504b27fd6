/*
 * Declares fetching wall items given a limit and a since string, as an RxJava Observable.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.wall.WallItemsListEntity
import io.reactivex.Observable

interface IWallRepository {

    fun getWallItems(limit: Int, since: String) : Observable<WallItemsListEntity>
}
