/*
 * Wires the notification settings view to its interactor when ON_CREATE fires. Requests from the
 * view go to the interactor, and interactor results come back to the view. Only registration
 * happens here, and no settings load until the view calls its registered callback.
 */
package com.evdedex.agoraimages.presentation.notificationSettings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.INotificationsSettingsInteractor

class NotificationsSettingsPresenter(
    val view: INotificationsSettingsFragment,
    val service: INotificationsSettingsInteractor)
    : BasePresenter(view, service), LifecycleObserver {

    /**
     * This fires only after the presenter has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getNotificationSettings {
            service.getNotificationsSettings()
        }

        service.onSuccessGetNotificationsSettings {
            view.onSuccessGetNotificationsSettings(it)
        }

        // The pair from the view reaches the interactor's update call unchanged.
        view.updateNotificationSetting {
            service.updateNotificiationSettings(it)
        }

        service.onSuccessUpdateNotificationSetting {
            view.onSuccessUpdateNotificationSetting(it)
        }

        service.onErrorUpdateNotificationSetting {
            view.onErrorUpdateNotificationSetting(it)
        }
    }
}
