package com.evdedex.agoraimages.customviews.media

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * PresenterParameters<br></br>
 *
 * Parameters holder for AIMediaDetailView to inject its instance
 * into the presenter.<br></br>
 *
 */
internal class PresenterParameters(private val view: AIMediaDetailView) : () -> ParametersHolder {

    /**
     * Hands the view itself to Koin, so the presenter gets this instance.
     */
    override fun invoke(): ParametersHolder = parametersOf(view)
}
