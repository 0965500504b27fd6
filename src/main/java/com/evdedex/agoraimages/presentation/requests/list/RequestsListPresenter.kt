/*
 * Wires a view and an interactor together once the observed lifecycle reaches ON_CREATE: a view
 * request for more data triggers a fetch, and each loaded list is passed back to the view.
 */
package com.evdedex.agoraimages.presentation.requests.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.domain.interactor.RequestsListInteractor
import com.evdedex.agoraimages.presentation.requests.IRequestsListFragment

class RequestsListPresenter(
        val view: IRequestsListFragment,
        val service: RequestsListInteractor
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {

        view.onNextData {
            service.getRequestsList()
        }

        service.onRequestsListLoaded {
            view.onNewData(it)
        }
    }
}
