/*
 * Defines the settings view contract, in which the view registers callbacks for loading and
 * toggling settings and then receives the loaded list or the outcome of each update.
 */
package com.evdedex.agoraimages.presentation.notificationSettings

import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface INotificationsSettingsFragment : IBaseErrorView {
    fun getNotificationSettings(func: () -> Unit)
    /**
     * The presenter passes this string and boolean pair unchanged to the interactor's update call.
     */
    fun updateNotificationSetting(func: (Pair<String,Boolean>) -> Unit)
    fun onSuccessGetNotificationsSettings(data: List<NotificationSettingsEntity>)
    fun onErrorUpdateNotificationSetting(entity: NotificationSettingsEntity)
    fun onSuccessUpdateNotificationSetting(entity: NotificationSettingsEntity)
}
