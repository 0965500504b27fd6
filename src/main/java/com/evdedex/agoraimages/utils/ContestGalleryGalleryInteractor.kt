/*
 * Passes a ContestGalleryFragment and a caller-chosen MediaListPaginationBehavior to Koin as one
 * ParametersHolder, so the behavior is decided by whoever builds this object.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestGalleryFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ContestGalleryGalleryInteractor(
    private val fragment: ContestGalleryFragment,
    private val mediaListPaginationBehavior: MediaListPaginationBehavior
) : Function0<ParametersHolder> {
    /**
     * The fragment comes first and the behavior second, which matters to any consumer that reads
     * by index.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, mediaListPaginationBehavior)
    }

}
