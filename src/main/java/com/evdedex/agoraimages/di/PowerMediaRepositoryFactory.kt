package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.data.repository.PowerMediasRepository
import org.koin.core.definition.Definition

/**
 * Repository of power media factory.
 *
 * @see Function2
 */
val PowerMediaRepositoryFactory: Definition<IPowerMediaRepository> = {
        PowerMediasRepository(get<AgoraReactiveGateway>())
    }
