/*
 * Declares top-photos reads and writes as requests that return Unit. Their results reach callbacks
 * registered through separate methods. The cache flag on getTopMedia defaults to false, so a plain
 * call does not ask for cached media to be deleted.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity

interface ITopPhotosInteractor : IBaseInteractor {

    /* Lectura */

    fun getTopMedia(deleteMediaCache: Boolean = false)

    fun onTopMediaLoaded(onSuccess: (TopPhotosListEntity) -> Unit)

    /* Escritura */

    fun toggleFollow(item: ShortImageDetailsEntity)

    fun onFollowSuccess(onSuccess: (ShortImageDetailsEntity) -> Unit)

    fun toggleStar(item: ShortImageDetailsEntity)

    fun onStarSuccess(onSuccess: (ShortImageDetailsEntity) -> Unit)

    /**
     * No success callback is declared for deleteMedia or reportMedia, so this interface gives
     * callers no completion signal for them.
     */
    fun deleteMedia(item: ShortImageDetailsEntity)

    fun reportMedia(item: ShortImageDetailsEntity)

}
