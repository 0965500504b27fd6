/*
 * Contract for registering separate callbacks for follow and star notifications.
 */
package com.evdedex.agoraimages.domain.interactor

interface IPushNotificationsInteractor {

    fun onFollowNotification(func: (NotiFollow) -> Unit)

    fun onStarNotification(func: (NotiStar) -> Unit)
}
