/*
 * Declares the same request-and-handlers media fetch as the gallery contract, with an error
 * handler that carries no failure detail, but does not extend IBaseInteractor.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity

interface IMediaListInteractor {
    fun onSuccessGetMedias(onSuccess: (media: GalleryMediaDetailListEntity) -> Unit)
    fun onErrorGetMedias(onError: () -> Unit)
    fun getMedias(requestData: SearchMediaRequestModel)
}
