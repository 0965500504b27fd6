/*
 * Declares a gallery media fetch: getMedias returns nothing, so results reach the caller only
 * through the handlers given to onSuccessGetMedias and onErrorGetMedias.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity

interface IGalleryInteractor : IBaseInteractor {
    fun onSuccessGetMedias(onSuccess: (GalleryMediaDetailListEntity) -> Unit)
    fun onErrorGetMedias(onError: () -> Unit)
    fun getMedias(requestData: SearchMediaRequestModel)
}
