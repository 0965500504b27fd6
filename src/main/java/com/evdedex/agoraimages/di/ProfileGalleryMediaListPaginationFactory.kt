/*
 * Builds the profile gallery pagination for Koin.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.presentation.medialist.behavior.ProfileGalleryMediaListPagination
import org.koin.core.definition.Definition

/**
 * The concrete UserMediaRepository class is requested rather than an interface, so a definition
 * bound to exactly that type must be registered.
 */
val ProfileGalleryMediaListPaginationFactory: Definition<ProfileGalleryMediaListPagination> = {
    ProfileGalleryMediaListPagination(
        get<UserMediaRepository>(),
    )
}
