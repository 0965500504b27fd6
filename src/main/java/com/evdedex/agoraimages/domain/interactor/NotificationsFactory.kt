/*
 * Maps a Noti by exact, case-sensitive type. "star" gives NotiStar(10), "follow" gives
 * NotiFollow("otroUser"), and anything else gives NotiStar(-1).
 */
package com.evdedex.agoraimages.domain.interactor

object NotificationsFactory {
    fun getNotification(noti: Noti): BaseNoti {
        when {
            noti.type == "star" -> return NotiStar(10)
            noti.type == "follow" -> return NotiFollow("otroUser")
        }

        return NotiStar(-1)
    }
}
