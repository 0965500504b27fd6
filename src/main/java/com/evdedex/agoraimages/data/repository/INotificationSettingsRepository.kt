/*
 * Declares reading all notification settings and updating one setting.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.notificationSettings.NotificationSettingsRequestModel
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity

import io.reactivex.Completable
import io.reactivex.Observable

interface INotificationSettingsRepository {
    /**
     * A Completable signals only completion or error, so the updated value is not returned.
     */
    fun updateNotificationSetting(model: NotificationSettingsRequestModel): Completable

    fun getNotificationSettings(): Observable<List<NotificationSettingsEntity>>
}
