package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.presentation.medialist.behavior.PoweredGalleryMediaListPagination
import org.koin.core.definition.Definition

// The gallery id is passed in as the first injection parameter
val PoweredGalleryMediaListPaginationFactory: Definition<PoweredGalleryMediaListPagination> = { (galleryId: Long?) ->
    PoweredGalleryMediaListPagination(
        get<IPowerMediaRepository>(),
        galleryId,
    )
}
