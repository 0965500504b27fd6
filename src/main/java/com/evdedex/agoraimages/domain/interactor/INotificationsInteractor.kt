/*
 * Declares paged notification loading and following or unfollowing a notification's profile, with
 * every outcome reported through registered handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity

interface INotificationsInteractor : IBaseInteractor {
    fun getUserNotifications(lastKey: String?)
    /**
     * The loaded list is nullable, so the success handler must cope with a null result.
     */
    fun onNotificationsListLoaded(onSuccess: (notifications: NotificationListEntity?) -> Unit)
    fun onErrorNotificationList(onError: () -> Unit)
    fun toggleFollow(entity: NotificationFollowableEntity)
    /**
     * Both follow outcomes hand back the NotificationFollowableEntity involved, so the caller
     * knows which item to update or restore.
     */
    fun onFollowSuccess(onSuccess: (changingProfile: NotificationFollowableEntity) -> Unit)
    fun onFollowError(onError: (changingProfile: NotificationFollowableEntity) -> Unit)
}
