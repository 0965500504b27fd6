/*
 * Declares fetching the current notifications list as an RxJava Observable, with no arguments.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.notifications.NotificationsListEntity
import io.reactivex.Observable

interface INotificationsRepository {

    fun getUserNotifications() : Observable<NotificationsListEntity>
}
