/*
 * Declares powering a media, listing the users who powered it and checking credits, with outcomes
 * delivered through registered handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

interface IPowerMediasInteractor : IBaseInteractor {
    fun onSuccessPowerMedia(onSuccess: (media: MediaDetailEntity) -> Unit)
    fun powerMedia(mediaId: String)
    fun getUserPoweredMedia(mediaId: String)
    fun onSuccessGetUsersPoweredMedia(onSuccess: (users: List<UserProfileEntity>) -> Unit)
    fun checkCreditsToPower()
    /**
     * The credit check reports two Ints, the power cost and the user's credits, leaving the caller
     * to compare them.
     */
    fun onSuccessCheckCredits(onSuccess: (powerMediaCosto: Int, userCredits: Int) -> Unit)
    fun onErrorCheckCredits(onError: (message: ErrorEntity) -> Unit)
}
