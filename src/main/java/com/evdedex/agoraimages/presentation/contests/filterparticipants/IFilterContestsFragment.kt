/*
 * Contract for the filter view: it takes a loader callback that it calls for each requested
 * status, and it receives the loaded contests back.
 */
package com.evdedex.agoraimages.presentation.contests.filterparticipants

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IFilterContestsFragment : IDomainErrorFragment, IBaseErrorView {

  fun getFilteredContests(func: (status: String, contestId: Long?) -> Unit)
  fun onSuccessGetFilteredContests(data: List<ContestEntity>)

}
