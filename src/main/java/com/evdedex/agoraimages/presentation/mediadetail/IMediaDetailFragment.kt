/*
 * Declares the media-detail view contract: a handler that takes a media id requests details, and
 * the view then receives either the loaded entity or an error signal.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IMediaDetailFragment : IBaseErrorView {
    fun getMediaDetails(func: (mediaId: String) -> Unit)

    fun onSuccessGetMediaDetails(mediaDetailsEntity: MediaDetailEntity)
    fun onErrorGetMediaDetails()
}
