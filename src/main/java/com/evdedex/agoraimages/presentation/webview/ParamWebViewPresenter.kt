/*
 * Connects the param web view screen to the params interactor. Each key the fragment emits becomes
 * a getPublicParams request, and the interactor's success and error results go back to the
 * fragment's matching handlers.
 */
package com.evdedex.agoraimages.presentation.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor

/**
 * Generic class WebView presenter.
 */
class ParamWebViewPresenter(val view: ParamWebViewFragment, val interactor: IParamsInteractor) :
    BasePresenter(view, interactor), LifecycleObserver {

    /**
     * If this presenter observes the fragment's lifecycle, this runs after onCreate and ahead of
     * onViewCreated, so the key subscription exists before the key is emitted.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()
        // Request the param as soon as the fragment emits its key.
        view.getParamUrl {
            interactor.getPublicParams(it)
        }

        interactor.onSuccessGetPublicParams {
            view.onSuccessGetParamUrl(it)
        }

        interactor.onErrorGetParams {
            view.onErrorGetParamUrl(it)
        }
    }
}
