/*
 * Declares the actions on a single media (starring, unstarring, voting, deleting and reporting),
 * each a call returning nothing and paired with success and error handler setters. Unlike most
 * interactors here, it does not extend IBaseInteractor.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity

interface IMediaDetailViewInteractor {
    /**
     * Adding and removing a star both report the resulting MediaDetailEntity, while their failures
     * carry an ErrorEntity.
     */
    fun onSuccessAddStar(onSuccess: (media: MediaDetailEntity) -> Unit)
    fun onErrorAddingStar(onError: (error: ErrorEntity) -> Unit)
    fun onSuccessRemoveStar(onSuccess: (media: MediaDetailEntity) -> Unit)
    fun onErrorRemovingStar(onError: (error: ErrorEntity) -> Unit)
    fun removeStar(mediaId: String)
    fun addStar(mediaId: String)

    /**
     * Voting takes the whole media and a contest phase id, not just a media id.
     */
    fun voteMedia(media: MediaDetailEntity, contestPhaseId: String)
    fun onSuccessVoteMedia(onSuccess: (voteMedia: VoteMediaEntity) -> Unit)
    fun onErrorVoteMedia(onError: (error: ErrorEntity) -> Unit)

    /**
     * Delete and report signal success as a Boolean and failure as a raw Throwable rather than an
     * ErrorEntity.
     */
    fun deleteMedia(mediaId: String)
    fun onSuccessDeleteMedia(onSuccess: (isSuccess: Boolean) -> Unit)
    fun onErrorDeleteMedia(onError: (error: Throwable) -> Unit)

    fun reportMedia(mediaId: String, kind: String)
    fun onSuccessReportMedia(onSuccess: (isSuccess: Boolean) -> Unit)
    fun onErrorReportMedia(onError: (error: Throwable) -> Unit)
}
