/*
 * Declares fetching the user's notifications, paged by a nullable since string.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity

import io.reactivex.Observable

interface INotificationsRepository {
    fun getUserNotifications(since: String?): Observable<NotificationListEntity>
}
