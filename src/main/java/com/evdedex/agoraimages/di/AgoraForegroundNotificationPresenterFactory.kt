package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IAgoraForegroundNotificationViewInteractor
import com.evdedex.agoraimages.notifications.view.AgoraForegroundNotificationPresenter
import com.evdedex.agoraimages.notifications.view.AgoraForegroundNotificationView
import org.koin.core.definition.Definition

// The view is passed in as the first injection parameter
val AgoraForegroundNotificationPresenterFactory: Definition<AgoraForegroundNotificationPresenter> = { (view: AgoraForegroundNotificationView) ->
    AgoraForegroundNotificationPresenter(
        view,
        get<IAgoraForegroundNotificationViewInteractor>(),
    )
}
