/*
 * Creates the powered media feed pagination for Koin from the power media repository.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.presentation.medialist.behavior.PoweredMediasFeedPagination
import org.koin.core.definition.Definition

/**
 * Unlike the gallery pagination, it reads no gallery id parameter, so a plain get resolves it.
 */
val PoweredMediasFeedPaginationFactory: Definition<PoweredMediasFeedPagination> = {
    PoweredMediasFeedPagination(
        get<IPowerMediaRepository>(),
    )
}
