/*
 * Calls the callback exactly once, synchronously inside onNotificationReceived, with a Noti whose
 * type is "star".
 */
package com.evdedex.agoraimages.domain.interactor

class PushNotificationsHandler : IPushNotificationsHandler {
    override fun onNotificationReceived(func: (Noti) -> Unit) {
        val noti = Noti("star")
        func(noti)
    }

}
