/*
 * Registers the param web view presenter as a Koin factory; each lookup must supply the fragment
 * and interactor parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.presentation.webview.ParamWebViewPresenter

import org.koin.core.module.Module

internal object WebViewModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module): Unit = module.run {
		factory<ParamWebViewPresenter>(definition = ParamWebViewPresenterFactory)
	}
}
