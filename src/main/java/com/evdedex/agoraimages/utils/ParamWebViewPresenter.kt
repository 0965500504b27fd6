/*
 * Hands a ParamWebViewFragment and an IParamsInteractor to Koin as one ParametersHolder, fragment
 * first.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParamWebViewPresenter(
    private val fragment: ParamWebViewFragment,
    private val paramsInteractor: IParamsInteractor
) : Function0<ParametersHolder> {
    /**
     * Any consumer that reads these values by index depends on this order.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, paramsInteractor)
    }

}
