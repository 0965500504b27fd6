/*
 * Bundles a MediaListFragmentWithRefresh and a caller-supplied MediaListPaginationBehavior into
 * one Koin ParametersHolder for dependency resolution.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.power.feed.MediaListFragmentWithRefresh
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DiscoverAllParticipantsInteractor(
    private val fragment: MediaListFragmentWithRefresh,
    private val paginationBehavior: MediaListPaginationBehavior
) : Function0<ParametersHolder> {
    /**
     * Both values are captured at construction, and the fragment stays ahead of the behavior in
     * every holder built.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, paginationBehavior)
    }

}
