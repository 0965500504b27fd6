/*
 * Reads and updates notification settings through the Retrofit gateway. A read drops entries whose
 * editable flag is false before mapping, so three settings with one non-editable become a
 * two-entity list in the original order. An update passes the request model straight through.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.notificationSettings.NotificationSettingsRequestModel
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.presentation.notificationSettings.toNotificationSettingsEntity
import io.reactivex.Completable
import io.reactivex.Observable

class NotificationSettingsRepository(val gateway: AgoraReactiveRetrofitGateway): INotificationSettingsRepository {

    // Only editable settings are exposed
    override fun getNotificationSettings(): Observable<List<NotificationSettingsEntity>> =
        gateway.getNotificationSettings().map { list -> list.filter { it.editable }.map { data -> data.toNotificationSettingsEntity() } }

    /**
     * Nothing is mapped here: the gateway's Completable is returned as is, so it reports only
     * success or failure.
     */
    override fun updateNotificationSetting(model: NotificationSettingsRequestModel): Completable =
        gateway.updateNotificationSetting(model = model)
}
