/*
 * Declares fetching one media by id, reporting either a MediaDetailEntity or the Throwable that
 * failed it through separately registered handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

interface IMediaDetailInteractor : IBaseInteractor {
    fun onSuccessGetMediaDetail(onSuccess: (media: MediaDetailEntity) -> Unit)
    fun onErrorGetMediaDetail(onError: (Throwable) -> Unit)
    fun getMediaDetail(mediaId: String)
}
