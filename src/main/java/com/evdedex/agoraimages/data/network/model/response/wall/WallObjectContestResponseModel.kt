/*
 * A wall object variant that carries a list of contests.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

import com.evdedex.agoraimages.data.network.model.response.contest.ContestResponseModel

data class WallObjectContestResponseModel(
	val contestList: List<ContestResponseModel>
) : WallObjectResponseModel
