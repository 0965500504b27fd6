/*
 * Declares following and unfollowing a user identified by the followed id.
 */
package com.evdedex.agoraimages.domain.interactor

interface IAgoraForegroundNotificationViewInteractor {

    fun unfollowUser(followId: String)

    fun followUser(followId: String)
}
