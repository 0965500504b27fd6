/*
 * Hooks a presenter uses to receive user ids to follow or unfollow.
 */
package com.evdedex.agoraimages.notifications.view

interface IAgoraForegroundNotificationView {
    fun followUser(func:(String)->Unit)
    fun unfollowUser(func:(String)->Unit)
}
