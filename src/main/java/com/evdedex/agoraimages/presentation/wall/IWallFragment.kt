/*
 * View contract for a wall page, which hands out a fetch trigger taking a type and refresh flag
 * and receives loaded items.
 */
package com.evdedex.agoraimages.presentation.wall

import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IWallFragment : IDomainErrorFragment, IBaseErrorView {
    fun onGetWall(func: (type: String, refresh: Boolean) -> Unit)
    fun onWallItemsLoaded(data: WallItemListEntity)
}
