/*
 * Wires the interactor's follow and star notifications to the matching view callbacks; nothing
 * reaches the view until start runs.
 */
package com.evdedex.agoraimages.domain.interactor

class PushPresenter(val view: IPushNotificationsView, val service: IPushNotificationsInteractor) {

    fun start() {
        service.onFollowNotification { view.onFollowNotification(it) }
        service.onStarNotification { view.onStarNotification(it) }
    }
}
