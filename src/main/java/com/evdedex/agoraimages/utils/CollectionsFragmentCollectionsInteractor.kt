/*
 * Wraps the held CollectionsFragment in a Koin ParametersHolder, so an instance can be passed as a
 * parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.collections.CollectionsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CollectionsFragmentCollectionsInteractor(
    private val fragment: CollectionsFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder containing only the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
