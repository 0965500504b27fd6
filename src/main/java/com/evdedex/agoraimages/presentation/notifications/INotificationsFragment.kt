/*
 * Defines the notifications view contract, in which the view registers callbacks for loading
 * notifications and toggling follow. The presenter then reports the loaded list, a load error, or
 * the follow outcome for the entity involved.
 */
package com.evdedex.agoraimages.presentation.notifications

import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface INotificationsFragment : IDomainErrorFragment, IBaseErrorView {
    /**
     * The nullable string goes straight to the interactor's user notifications request.
     */
    fun getNotifications(func: (String?) -> Unit)
    fun onFollow(func: (NotificationFollowableEntity) -> Unit)
    fun onSuccessGetNotifications(data: NotificationListEntity)
    fun onErrorGetNotifications()
    fun onFollowSuccess(notification: NotificationFollowableEntity)
    fun onFollowError(notification: NotificationFollowableEntity)
}
