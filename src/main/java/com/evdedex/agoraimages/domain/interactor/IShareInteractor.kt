/*
 * Declares fetching base URLs for sharing media, profiles and NFT media, each taking its success
 * callback directly, plus requests for rewards on shares.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity

interface IShareInteractor {
    fun getShareMediaBaseUrl(onSuccess: (param: ParamsEntity) -> Unit)
    fun getShareProfileBaseUrl(onSuccess: (param: ParamsEntity) -> Unit)
    fun getShareMediaNftBaseUrl(onSuccess: (param: ParamsEntity) -> Unit)
    /**
     * This is the only error handler here, and the two reward requests have no result handlers.
     */
    fun onErrorGetBaseShareUrl(onError: (error: ErrorEntity) -> Unit)
    fun requestRewardForSharedMedia(sharedUserId: String, mediaId: String)
    fun requestRewardForSharedProfile(sharedUserId: String, profileId: String)
}
