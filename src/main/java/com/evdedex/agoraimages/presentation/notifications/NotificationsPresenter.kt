/*
 * Connects the notifications view and interactor once ON_CREATE fires. View requests for
 * notifications and follow toggles are routed to the interactor, and its results, list errors and
 * domain errors are routed back to the view.
 */
package com.evdedex.agoraimages.presentation.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.NotificationsInteractor

class NotificationsPresenter(
    val view: INotificationsFragment,
    val service: NotificationsInteractor)
    : BasePresenter(view, service), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getNotifications {
            service.getUserNotifications(it)
        }

        view.onFollow {
            service.toggleFollow(it)
        }

        service.onNotificationsListLoaded {
            // The loaded list is force-unwrapped, so a null result throws here instead of reaching
            // the view.
            view.onSuccessGetNotifications(it!!)
        }

        service.onErrorNotificationList {
            view.onErrorGetNotifications()
        }

        // Both follow success and follow error hand the affected entity back to the view.
        service.onFollowSuccess {
            view.onFollowSuccess(it)
        }

        service.onFollowError {
            view.onFollowError(it)
        }

        service.onDomainError {
            view.onDomainError(it)
        }
    }
}
