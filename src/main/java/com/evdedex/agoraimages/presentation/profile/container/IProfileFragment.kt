/*
 * Defines the contract between the profile screen and its presenter, in two directions. The
 * onSuccess and onError methods deliver results and failures back to the screen. The followUser,
 * unfollowUser, getUserProfile, getWallet and getProcessingVideos methods instead take a function
 * from the presenter, which the screen calls to ask for that work.
 */
package com.evdedex.agoraimages.presentation.profile.container

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IProfileFragment : IDomainErrorFragment, IBaseErrorView {
    fun onSuccessFollowUser(data: SuccessOrNotEntity)
    fun onSuccessUnfollowUser(data: SuccessOrNotEntity)
    fun onSuccessUserProfile(data: UserProfileEntity)
    fun onSuccessGetWallet(data: WalletEntity)
    fun onSuccessGetProcessingVideos(data: ProcessingVideosEntity)
    fun onErrorUserProfile()
    fun onErrorGetProcessingVideos()
    /**
     * The presenter hands first and second to the follow service as its first and second
     * arguments, in that order; unfollowUser does the same.
     */
    fun followUser(func: (Pair<String, String>) -> Unit)
    fun unfollowUser(func: (Pair<String, String>) -> Unit)
    fun getUserProfile(func: (String) -> Unit)
    fun getWallet(func: () -> Unit)
    fun getProcessingVideos(func: () -> Unit)
}
