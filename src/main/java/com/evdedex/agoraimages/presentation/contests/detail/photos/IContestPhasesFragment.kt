/*
 * Defines the view side of the contest phases screen. Each request method takes a callback that
 * the view invokes to start work, and the paired onSuccess method receives the result.
 */
package com.evdedex.agoraimages.presentation.contests.detail.photos

import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IContestPhasesFragment: IDomainErrorFragment,
        IBaseErrorView {
    fun getMediaByContestId(func: (String) -> Unit)
    fun onSuccessGetMediaById(data: ContestVotingDetailEntity)
    fun getContestRankingResult(func: (String) -> Unit)
    fun onSuccessGetContestRankingResult(data: ContestVotingDetailEntity)
    /**
     * Unlike the two contest requests, this callback takes no id.
     */
    fun sendVerificationEmail(func: () -> Unit)
    fun onSuccessVerificationEmail()
}
