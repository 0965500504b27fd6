/*
 * Declares reading all notification settings and changing one at a time, with results and failures
 * delivered through registered handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity

interface INotificationsSettingsInteractor : IBaseInteractor {
    fun onSuccessGetNotificationsSettings(onSuccess: (settings: List<NotificationSettingsEntity>) -> Unit)
    fun getNotificationsSettings()
    /**
     * The update takes a String paired with a Boolean; both its success and error handlers receive
     * a NotificationSettingsEntity, so even a failed update names the setting concerned.
     */
    fun updateNotificiationSettings(request: Pair<String, Boolean>)
    fun onSuccessUpdateNotificationSetting(onSuccess: (notificationSettingsEntity: NotificationSettingsEntity) -> Unit)
    fun onErrorUpdateNotificationSetting(onError: (notificationSettingsEntity: NotificationSettingsEntity) -> Unit)
}
