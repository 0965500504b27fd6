/*
 * Contract for delivering each raw Noti to a callback supplied by the caller.
 */
package com.evdedex.agoraimages.domain.interactor

interface IPushNotificationsHandler {
    fun onNotificationReceived(func: (Noti) -> Unit)
}
