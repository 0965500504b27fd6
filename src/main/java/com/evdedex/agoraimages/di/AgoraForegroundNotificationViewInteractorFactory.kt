/*
 * Builds a new foreground-notification view interactor for Koin each time it is requested.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.domain.interactor.AgoraForegroundNotificationViewInteractor
import com.evdedex.agoraimages.domain.interactor.IAgoraForegroundNotificationViewInteractor
import org.koin.core.definition.Definition

/**
 * It reads no injection parameters, and Koin throws at resolution time if no
 * IRelationshipRepository definition is loaded.
 */
val AgoraForegroundNotificationViewInteractorFactory: Definition<IAgoraForegroundNotificationViewInteractor> = {
    AgoraForegroundNotificationViewInteractor(
        get<IRelationshipRepository>(),
    )
}
