/*
 * Describes what the contest list screen offers its presenter: a hook for filter changes and a way
 * to receive matching contests.
 */
package com.evdedex.agoraimages.presentation.contests.list

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IContestListFragment : IDomainErrorFragment,
        IBaseErrorView {
    fun getFilteredContests(func: ((filterName: String, category: Long?) -> Unit))
    fun onSuccessGetFilteredContests(data: List<ContestEntity>)
}
