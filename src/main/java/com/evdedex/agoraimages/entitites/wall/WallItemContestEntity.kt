/*
 * Wall item grouping a list of contests into a single entry of type TYPE_CONTEST.
 */
package com.evdedex.agoraimages.entitites.wall

import com.evdedex.agoraimages.entitites.contest.ContestEntity

data class WallItemContestEntity(val contestList: List<ContestEntity>) : WallItem {
    override fun getItemType(): Int {
        return WallItem.TYPE_CONTEST
    }
}
