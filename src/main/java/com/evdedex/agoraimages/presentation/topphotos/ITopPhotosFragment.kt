/*
 * Defines what the top-photos screen must provide. Methods taking a function register callbacks
 * that the presenter supplies, which the screen calls when it wants to load, follow, star, report
 * or delete. The other methods receive results and errors from the presenter.
 */
package com.evdedex.agoraimages.presentation.topphotos

import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity

interface ITopPhotosFragment {

    fun onTopMediaItemsLoaded(data: TopPhotosListEntity)

    fun onStarSuccess(data: ShortImageDetailsEntity)

    fun onFollowSuccess(data: ShortImageDetailsEntity)

    /**
     * The presenter passes the Boolean given to this callback unchanged to the interactor's
     * getTopMedia.
     */
    fun onGetTopMedia(func: (Boolean) -> Unit)

    fun onFollow(func: (ShortImageDetailsEntity) -> Unit)

    fun onStar(func: (ShortImageDetailsEntity) -> Unit)

    fun onReport(func: (ShortImageDetailsEntity) -> Unit)

    fun onDelete(func: (ShortImageDetailsEntity) -> Unit)

    fun onHttpError(error: HttpErrorException)

    fun onNoInternetConnection()

    fun onUserNotAuthenticatedError(error: UserNotAuthenticatedException)
}
