/*
 * Contract for the invite-friends flow: request top users up to a limit, receive them through a
 * registered callback, and follow a user by id.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity

interface InviteFriendsInteractorInterface: IBaseInteractor {
    fun getTopUsers(limit: Int)
    fun onTopUsersLoaded(onSuccess:(UserRelationshipProfileListEntity)->Unit)
    fun onFollowUser(userId: String)
}
