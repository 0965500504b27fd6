package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.INotificationSettingsRepository
import com.evdedex.agoraimages.domain.interactor.NotificationsSettingsInteractor
import org.koin.core.definition.Definition

// Takes a plain LifecycleOwner, so callers pass the owner itself in parametersOf.
val NotificationsSettingsInteractorFactory: Definition<NotificationsSettingsInteractor> = { (baseLifecycleOwner : LifecycleOwner) ->
        NotificationsSettingsInteractor(baseLifecycleOwner,get<INotificationSettingsRepository>())
    }
