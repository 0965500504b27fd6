/*
 * Wraps the held FilterContestsFragment in a Koin ParametersHolder, so an instance can serve as a
 * parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.contests.filterparticipants.FilterContestsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class FilterContestsInteractor(
    private val fragment: FilterContestsFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder containing only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
