/*
 * Hands a GalleryFragment and a caller-supplied MediaListPaginationBehavior to Koin as a
 * ParametersHolder.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DiscoverGalleryGalleryInteractor(
    private val fragment: GalleryFragment,
    private val paginationBehavior: MediaListPaginationBehavior
) : Function0<ParametersHolder> {
    /**
     * The fragment comes first and the behavior second, so any consumer that reads by index relies
     * on that order.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, paginationBehavior)
    }

}
