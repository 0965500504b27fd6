package com.evdedex.agoraimages.customviews.media

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * PowerMediaDelegateParameters<br></br>
 *
 * Parameters holder for AIMediaDetailView to inject its context
 * into the power media delegate.<br></br>
 *
 */
internal class PowerMediaDelegateParameters(private val view: AIMediaDetailView) :
    () -> ParametersHolder {

    /**
     * The context is read when Koin asks for the parameters, not when this holder is built.
     */
    override fun invoke(): ParametersHolder = parametersOf(view.context)
}
