/*
 * Builds the search media pagination for Koin.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.presentation.medialist.behavior.SearchMediaListPagination
import org.koin.core.definition.Definition

/**
 * Looks up the concrete SearchMediaRepository type, so a definition registered only under an
 * interface would not match.
 */
val SearchMediaListPaginationFactory: Definition<SearchMediaListPagination> = {
    SearchMediaListPagination(
        get<SearchMediaRepository>(),
    )
}
