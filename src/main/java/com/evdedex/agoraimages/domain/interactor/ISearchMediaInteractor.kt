/*
 * Declares keyword media search from a SearchMediaRequestModel; unlike the gallery fetch, success
 * gives a plain list of MediaDetailEntity and errors carry no detail.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

interface ISearchMediaInteractor : IBaseInteractor {
    fun onSuccessSearchMediaByKeyword(onSuccess: (medias: List<MediaDetailEntity>) -> Unit)
    fun onErrorSearchMediaByKeyword(onError: () -> Unit)
    fun searchMediaByKeyword(requestData: SearchMediaRequestModel)
}
