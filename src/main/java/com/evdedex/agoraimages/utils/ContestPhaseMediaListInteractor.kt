/*
 * Bundles a MediaListScreenFragment with a caller-supplied MediaListPaginationBehavior into a Koin
 * ParametersHolder, which Koin uses when it resolves a dependency for that screen.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ContestPhaseMediaListInteractor(
    private val fragment: MediaListScreenFragment,
    private val paginationBehavior: MediaListPaginationBehavior
) : Function0<ParametersHolder> {
    /**
     * Order is fixed: fragment at index 0, behavior at index 1.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, paginationBehavior)
    }

}
