/*
 * Maps a Noti to a BaseNoti by its type string: "star" gives NotiStar(10), "follow" gives
 * NotiFollow with a fixed user string, and any other type gives NotiStar(-1).
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.BaseNoti
import com.evdedex.agoraimages.domain.interactor.Noti
import com.evdedex.agoraimages.domain.interactor.NotiFollow
import com.evdedex.agoraimages.domain.interactor.NotiStar

object PushNotificationsFactory {

    fun getNotification(noti: Noti): BaseNoti {
        noti.type

        // Kotlin == calls equals here, so the match is case-sensitive, and a type such as "Star"
        // falls through to the last branch.
        if (noti.type == "star"){
            return NotiStar(10)
        }else if (noti.type == "follow"){
            return NotiFollow("otroUser")
        }else{
            return NotiStar(-1)
        }
    }
}
