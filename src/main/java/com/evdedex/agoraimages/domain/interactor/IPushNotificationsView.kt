/*
 * Receiver side, with one method for each typed notification: follow or star.
 */
package com.evdedex.agoraimages.domain.interactor

interface IPushNotificationsView {

    fun onFollowNotification(noti: NotiFollow)

    fun onStarNotification(noti: NotiStar)
}
