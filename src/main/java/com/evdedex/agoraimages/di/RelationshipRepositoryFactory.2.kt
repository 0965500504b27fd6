package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.definition.Definition

/**
 * Resolves the concrete AgoraReactiveRetrofitGateway, so a binding under exactly that type must be
 * loaded.
 */
val RelationshipRepositoryFactory: Definition<IRelationshipRepository> = {
    RelationshipRepository(
        get<AgoraReactiveRetrofitGateway>(),
    )
}
