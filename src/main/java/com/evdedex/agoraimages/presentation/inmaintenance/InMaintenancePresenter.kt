/*
 * Connects the maintenance view to the params interactor once the observed lifecycle reaches
 * ON_CREATE. The view gets a callback that requests the public parameter in_maintenance. The
 * interactor's success and error results are then routed back to the view.
 */
package com.evdedex.agoraimages.presentation.inmaintenance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor

/**
 * Presenter of the Activity for the InMaintenance screen
 */
class InMaintenancePresenter (
        val view: IInMaintenanceFragment,
        val service: IParamsInteractor) : BasePresenter(view, service),
        LifecycleObserver {

    /******************************
     * LIFECYCLE OBSERVER
     ******************************/

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getBackendStatus {
            service.getPublicParams("in_maintenance")
        }
        service.onSuccessGetPublicParams  { params ->
            view.onSuccessCheckMaintenance(java.lang.Boolean.parseBoolean(params.value))
        }
        service.onErrorGetParams {
            view.onErrorCheckMaintenance()
        }
    }
}
