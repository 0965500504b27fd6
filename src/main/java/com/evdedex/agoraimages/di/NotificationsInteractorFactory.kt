package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.INotificationsRepository
import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.domain.interactor.NotificationsInteractor
import org.koin.core.definition.Definition

// The lifecycle owner is passed in as the first injection parameter
val NotificationsInteractorFactory: Definition<NotificationsInteractor> = { (lifecycleOwner: LifecycleOwner) ->
    NotificationsInteractor(
        lifecycleOwner,
        get<INotificationsRepository>(),
        get<IRelationshipRepository>(),
    )
}
