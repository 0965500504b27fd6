/*
 * Defines the contract between the powered-by user list view and its presenter. Each function that
 * takes a lambda lets the presenter supply the action the view runs with an id. The onSuccess
 * functions hand the results back to the view.
 */
package com.evdedex.agoraimages.presentation.power.userlist

import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import com.evdedex.agoraimages.presentation.power.IPowerMediasView

interface IPoweredByUserListView : IPowerMediasView, IDomainErrorFragment, IBaseErrorView {

    fun getUsersPoweredMedia(func: (String) -> Unit)

    fun onSuccessGetUsersPoweredMedia(users: List<UserProfileEntity>)

    fun unfollowUser(func: (String) -> Unit)

    fun followUser(func: (String) -> Unit)

    fun onSuccessToggleFollow(profileId: String, value: Boolean)

    /**
     * Unlike the follow hooks, this action takes two String arguments, passed in the order the
     * view supplies them.
     */
    fun likeUser(func: (String, String) -> Unit)

    fun onSuccessLikeUser(likeUserEntity: LikeUserEntity)
}
