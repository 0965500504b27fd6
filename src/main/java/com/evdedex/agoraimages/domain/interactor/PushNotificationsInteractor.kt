/*
 * Converts each raw Noti from the handler into a BaseNoti via NotificationsFactory and multicasts
 * it on a PublishSubject, from which listeners pick out stars or follows by type. The subject
 * replays nothing, so notifications that arrive before a listener registers are missed by it.
 */
package com.evdedex.agoraimages.domain.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class PushNotificationsInteractor(handler: IPushNotificationsHandler) : IPushNotificationsInteractor {

    private val notificationsPublishSubject = PublishSubject.create<BaseNoti>()

    init {
        handler.onNotificationReceived { onNewData(it) }
    }

    private fun onNewData(notification: Noti) {
        notificationsPublishSubject.onNext(NotificationsFactory.getNotification(notification))
    }

    override fun onStarNotification(func: (NotiStar) -> Unit) {
        notificationsPublishSubject.filter { it is NotiStar }
                .map { it as NotiStar }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    func(it)
                }
    }

    override fun onFollowNotification(func: (NotiFollow) -> Unit) {
        notificationsPublishSubject.filter { it is NotiFollow }
                .map { it as NotiFollow }
                .subscribe {
                    func(it)
                }
    }
}
