/*
 * Wraps the held MediaDetailFragment in a Koin ParametersHolder for use as a parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MediaDetailInteractor(
    private val fragment: MediaDetailFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder containing just the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
