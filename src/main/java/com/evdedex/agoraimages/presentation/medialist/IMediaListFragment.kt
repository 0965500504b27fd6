/*
 * Declares the view contract for the media list presenter. The view hands out callback slots for
 * loading medias and sending a verification email, receives loaded lists and email success, and
 * inherits error reporting.
 */
package com.evdedex.agoraimages.presentation.medialist

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IMediaListFragment : IDomainErrorFragment, IBaseErrorView {
    fun sendVerificationEmail(onSendEmail: () -> Unit)
    fun getMedias(onGetMedias: (SearchMediaRequestModel) -> Unit)
    fun onSuccessGetMedias(mediaList: GalleryMediaDetailListEntity)
    fun onSuccessVerificationEmail()
}
