/*
 * On create, links three request/result pairs between the detail view and its interactors: contest
 * detail, processing videos and wallet. For each pair the view receives a lambda to call when it
 * wants data, and the interactor's result callback forwards to the matching view method.
 * Processing videos also has an error route.
 */
package com.evdedex.agoraimages.presentation.contests.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ContestInteractor
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class ContestDetailPresenter(
    val view: IContestDetailFragment,
    val service: ContestInteractor,
    val walletService: WalletInteractor
) : BasePresenter(view, service, walletService), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        // Runs the base setup before any request or result callback is registered here.
        super.initialize()
        // The view supplies the contest id when it calls this lambda.
        view.getContestDetail { service.getDetailContest(it) }
        service.onSuccessGetDetailContest { view.onSuccessContestDetail(it) }

        view.getProcessingVideos { service.getContestProcessingVideos(it) }
        service.onSuccessGetProcessingVideos { view.onSuccessGetProcessingVideos(it) }
        // Only the processing-video load has an error route of its own here.
        service.onErrorGetProcessingVideos { view.onErrorGetProcessingVideos() }

        view.getWallet { walletService.getWallet() }
        walletService.onSuccessWallet { view.onSuccessGetWallet(it) }
    }
}
