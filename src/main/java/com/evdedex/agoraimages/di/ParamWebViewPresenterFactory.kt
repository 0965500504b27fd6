/*
 * Builds a ParamWebViewPresenter for Koin only from positional lookup parameters: the fragment at
 * index 0 and the params interactor at index 1, so callers must pass both in that order.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import com.evdedex.agoraimages.presentation.webview.ParamWebViewPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that produces ParamWebViewPresenter Instance.
 * */
internal object ParamWebViewPresenterFactory :
	(Scope, ParametersHolder) -> ParamWebViewPresenter {
	/**
	 * Nothing is resolved from the scope here, so the interactor must be supplied by the caller
	 * rather than injected from the graph.
	 */
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): ParamWebViewPresenter = ParamWebViewPresenter(
		parametersHolder.elementAt<ParamWebViewFragment>(0, ParamWebViewFragment::class),
		parametersHolder.elementAt<IParamsInteractor>(1, IParamsInteractor::class)
	)
}
