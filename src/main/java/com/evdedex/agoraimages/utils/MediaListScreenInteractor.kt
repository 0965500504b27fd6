/*
 * Bundles a MediaListScreenFragment with a caller-supplied MediaListPaginationBehavior into a Koin
 * ParametersHolder.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MediaListScreenInteractor(
    private val fragment: MediaListScreenFragment,
    private val paginationBehavior: MediaListPaginationBehavior
) : Function0<ParametersHolder> {
    /**
     * Both values were fixed at construction, so repeated calls return holders with the same
     * fragment and behavior, fragment first.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, paginationBehavior)
    }

}
