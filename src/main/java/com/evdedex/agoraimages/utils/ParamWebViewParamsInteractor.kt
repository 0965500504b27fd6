/*
 * Wraps the held ParamWebViewFragment in a Koin ParametersHolder, so an instance can serve as a
 * parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParamWebViewParamsInteractor(
    private val fragment: ParamWebViewFragment
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder containing just the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
