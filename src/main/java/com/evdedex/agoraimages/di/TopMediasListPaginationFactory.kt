/*
 * Builds the top medias pagination for Koin from the top medias repository.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.ITopMediasRepository
import com.evdedex.agoraimages.presentation.medialist.behavior.TopMediasListPagination
import org.koin.core.definition.Definition

/**
 * Reads no injection parameters, so callers resolve it with a plain get.
 */
val TopMediasListPaginationFactory: Definition<TopMediasListPagination> = {
    TopMediasListPagination(
        get<ITopMediasRepository>(),
    )
}
