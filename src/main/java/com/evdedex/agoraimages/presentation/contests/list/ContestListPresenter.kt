/*
 * Connects the contest list screen to the contest interactor. Each filter choice from the view
 * becomes a getContests call, and the interactor's results or domain errors go back to the view.
 */
package com.evdedex.agoraimages.presentation.contests.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ContestInteractor

class ContestListPresenter(val view: IContestListFragment, val service: ContestInteractor)
    : BasePresenter(view, service), LifecycleObserver {

    /**
     * Runs on ON_CREATE once this presenter is added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getFilteredContests { filterName, category ->
            service.getContests(filterName, category)
        }

        service.onSuccessGetContests { view.onSuccessGetFilteredContests(it) }
        service.onDomainError { view.onDomainError(it) }
    }
}
