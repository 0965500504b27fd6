/*
 * Connects a contest phases view to ContestInteractor when its lifecycle reaches ON_CREATE. Each
 * view request supplies a contest id that starts a service call. The matching success callback
 * sends the result back to the view.
 */
package com.evdedex.agoraimages.presentation.contests.detail.photos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ContestInteractor

class ContestPhasesPresenter(val view: IContestPhasesFragment, val service: ContestInteractor) : BasePresenter(view, service), LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()
        // The view keeps this lambda and later calls it with a contest id. Voting and ranking
        // requests each have their own lambda and success callback.
        view.getMediaByContestId {
            service.getVotingContest(it)
        }
        service.onSuccessGetVotingContest {
            view.onSuccessGetMediaById(it)
        }
        view.getContestRankingResult {
            service.getRankingResultContest(it)
        }
        service.onSuccessGetRankingResultContest {
            view.onSuccessGetContestRankingResult(it)
        }
    }
}
