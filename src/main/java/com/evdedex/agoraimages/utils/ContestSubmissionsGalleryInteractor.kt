/*
 * Builds Koin parameters for a GalleryScreenFragment together with the pagination behavior that
 * the factory gives for contest phase media, so the caller does not pick it.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ContestSubmissionsGalleryInteractor(
    private val fragment: GalleryScreenFragment
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // The factory takes no arguments here, and it is called once per invoke.
        return parametersOf(
            fragment,
            PaginationBehaviorFactory.getContestPhaseMediaPaginationBehavior()
        )
    }

}
