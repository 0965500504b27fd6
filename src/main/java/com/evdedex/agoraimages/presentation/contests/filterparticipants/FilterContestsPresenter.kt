/*
 * At the observed ON_CREATE event, wires the filter view to the contest interactor: each status
 * the view emits becomes a getContests call, and each successful result goes back to the view.
 */
package com.evdedex.agoraimages.presentation.contests.filterparticipants

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ContestInteractor

class FilterContestsPresenter(
  val view: IFilterContestsFragment,
  val service: ContestInteractor
) : BasePresenter(view, service), LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  override fun initialize() {
    super.initialize()
    view.getFilteredContests { status: String, contestId: Long? ->
      service.getContests(status, contestId)
    }
    service.onSuccessGetContests {
      view.onSuccessGetFilteredContests(it)
    }
  }
}
