/*
 * Wraps the held ContestListFragment in a Koin ParametersHolder, so an instance can be passed as a
 * parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.contests.list.ContestListFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ListContestsInteractor(
    private val fragment: ContestListFragment
) : Function0<ParametersHolder> {
    /**
     * Each call returns a new holder with only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
