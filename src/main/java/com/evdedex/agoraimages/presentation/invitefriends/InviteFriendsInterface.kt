/*
 * Contract between the invite-friends view and its presenter: handlers for data requests and
 * follow taps, and delivery of loaded user lists.
 */
package com.evdedex.agoraimages.presentation.invitefriends

import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity

interface InviteFriendsInterface {
    fun onNextData(func: (Int) -> Unit)
    fun onNewData(data: UserRelationshipProfileListEntity)
    fun onFollow(func: (UserRelationshipProfileEntity) -> Unit)
}
