/*
 * Declares loading wall items for an optional type with a refresh flag; the loaded entity may be
 * null.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity

interface IWallInteractor : IBaseInteractor {
    fun onWallItemsLoaded(onSuccess: (entity: WallItemListEntity?) -> Unit)
    fun getWall(type: String?, isRefreshing: Boolean)
}
