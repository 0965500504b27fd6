/*
 * Supplies Koin with a NotificationsRepository built on the reactive gateway, exposed only as
 * INotificationsRepository.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.INotificationsRepository
import com.evdedex.agoraimages.data.repository.NotificationsRepository
import org.koin.core.definition.Definition

/**
 * Resolution fails unless some loaded module defines AgoraReactiveGateway.
 */
val NotificationsRepositoryFactory: Definition<INotificationsRepository> = {
    NotificationsRepository(
        get<AgoraReactiveGateway>(),
    )
}
