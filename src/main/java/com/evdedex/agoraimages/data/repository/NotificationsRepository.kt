/*
 * Loads the user's notifications from the reactive gateway and converts each emitted response into
 * a NotificationListEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.toNotificationsListEntity
import io.reactivex.Observable

class NotificationsRepository(val gateway: AgoraReactiveGateway) : INotificationsRepository {

    /**
     * The since key is forwarded as lastKey and may be null.
     */
    override fun getUserNotifications(since: String?): Observable<NotificationListEntity> =
        gateway.getNotifications(lastKey = since).map { it.toNotificationsListEntity() }
}
