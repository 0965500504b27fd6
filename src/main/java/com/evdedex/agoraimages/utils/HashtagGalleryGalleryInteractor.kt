/*
 * Builds Koin parameters from a GalleryScreenFragment and the pagination behavior that the factory
 * gives for search.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class HashtagGalleryGalleryInteractor(
    private val fragment: GalleryScreenFragment
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // The factory is called on each invoke, and the fragment stays first in the holder.
        return parametersOf(fragment, PaginationBehaviorFactory.getSearchPaginationBehavior())
    }

}
