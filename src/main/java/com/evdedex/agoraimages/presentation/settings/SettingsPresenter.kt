/*
 * Connects the settings screen's logout to the session service once the observed lifecycle reaches
 * ON_CREATE. A logout from the view requests a guest token, and a successful token is handed back
 * to the view to finish the logout.
 */
package com.evdedex.agoraimages.presentation.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ISessionInteractor

class SettingsPresenter(
        val view: ISettingsFragment,
        val service: ISessionInteractor): BasePresenter(view, service), LifecycleObserver {
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.logout {
            service.requestGuestToken()
        }

        service.onSuccessGuestToken { guestToken ->
          view.onSuccessLogout(guestToken)
        }
    }
}
