/*
 * Declares six contest queries. Each has a trigger method, a success callback registration and an
 * error callback registration that receives the failure as a Throwable. The interface does not
 * extend IBaseInteractor.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity

interface IContestInteractor {

    /**
     * size defaults to 10 and from may be null. As interface defaults, they apply to every
     * implementation, which cannot redeclare them.
     */
    fun getContests(status: String, from: Long?, size: Int=10)
    fun onSuccessGetContests(onSuccess: (List<ContestEntity>) -> Unit)
    fun onErrorGetContests(onError: (Throwable) -> Unit)

    fun getDetailContest(contestId: String)
    fun onErrorDetailContest(onError: (Throwable) -> Unit)
    fun onSuccessGetDetailContest(onSuccess: (ContestEntity) -> Unit)

    fun getContestPhaseMedias(contestId: String)
    fun onErrorGetContestPhaseMedias(onError: (Throwable) -> Unit)
    fun onSuccessGetContestPhaseMedias(onSuccess: (List<ContestPhaseMediaListEntity>) -> Unit)

    /**
     * Ranking results and voting both deliver a ContestVotingDetailEntity, so one handler type can
     * serve both success callbacks.
     */
    fun getRankingResultContest(contestId: String)
    fun onSuccessGetRankingResultContest(onSuccess: (ContestVotingDetailEntity) -> Unit)
    fun onErrorGetRankingResultContest(onError: (Throwable) -> Unit)

    fun getVotingContest(contestId: String)
    fun onSuccessGetVotingContest(onSuccess: (ContestVotingDetailEntity) -> Unit)
    fun onErrorGetVotingContest(onError: (Throwable) -> Unit)

    fun getContestProcessingVideos(contestId: String)
    fun onSuccessGetProcessingVideos(onSuccess: (ProcessingVideosEntity) -> Unit)
    fun onErrorGetProcessingVideos(onError: (Throwable) -> Unit)
}
