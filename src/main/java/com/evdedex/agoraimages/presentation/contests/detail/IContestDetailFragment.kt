/*
 * View contract for the contest detail screen. Each get method receives a callback that starts a
 * load, and each onSuccess or onError method receives its result.
 */
package com.evdedex.agoraimages.presentation.contests.detail

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IContestDetailFragment: IBaseErrorView {
    fun getContestDetail(func: (contestId: String) -> Unit)
    fun onSuccessContestDetail(data: ContestEntity)
    fun getProcessingVideos(func: (contestId: String) -> Unit)
    fun onSuccessGetProcessingVideos(data: ProcessingVideosEntity)
    /**
     * Carries no data; the view learns only that the processing-video load failed.
     */
    fun onErrorGetProcessingVideos()
    fun getWallet(func: () -> Unit)
    fun onSuccessGetWallet(data: WalletEntity)
}
