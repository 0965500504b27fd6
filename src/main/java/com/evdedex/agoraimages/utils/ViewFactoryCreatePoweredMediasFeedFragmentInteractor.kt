/*
 * Passes the refreshable media list fragment and its pagination behavior to Koin as an ordered
 * parameter holder, fragment first.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.power.feed.MediaListFragmentWithRefresh
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePoweredMediasFeedFragmentInteractor(private val fragment: MediaListFragmentWithRefresh, private val paginationBehavior: MediaListPaginationBehavior) : Function0<ParametersHolder> {
    /**
     * The behavior is fixed at construction, so every holder from this instance carries the same
     * object.
     */
    override operator fun invoke() = parametersOf(fragment, paginationBehavior)
}
