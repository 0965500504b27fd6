/*
 * Defines the wall feeds: the main, finalists, NFT and following walls share one paging signature,
 * and drops come as a separate unpaged list.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.wall.DropEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import io.reactivex.Observable

interface IWallRepository {
    /**
     * The last media id and last card timestamp form a cursor next to the page number, and both
     * are nullable, so callers may omit them.
     */
    fun getWall(lastMediaId: String?, lastCardUpdatedAt: Long?, page: Int): Observable<WallItemListEntity>
    fun getFinalistsWall(lastMediaId: String?, lastCardUpdatedAt: Long?, page: Int): Observable<WallItemListEntity>
    fun getNftWall(lastMediaId: String?, lastCardUpdatedAt: Long?, page: Int): Observable<WallItemListEntity>
    fun getFollowingWall(lastMediaId: String?, lastCardUpdatedAt: Long?, page: Int): Observable<WallItemListEntity>
    fun getDrops(): Observable<List<DropEntity>>
}
