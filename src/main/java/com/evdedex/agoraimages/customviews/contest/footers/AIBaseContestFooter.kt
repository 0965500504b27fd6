package com.evdedex.agoraimages.customviews.contest.footers

import android.content.Context
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import java.util.concurrent.TimeUnit

/**
 * Bottom row of a contest card; each contest state has its own footer. Every footer has a share
 * button.
 */
abstract class AIBaseContestFooter(context: Context) : BaseCustomView(context) {

    protected abstract val shareView: AIShareView

    fun setShareIcon(contest: ContestEntity, shareType: String) {
        shareView.setShareAward(contest, shareType)
    }

    /** Time left until date as "2d 5h", or "5h 30m" on the last day; empty once it is past or unknown. */
    protected fun timeLeft(date: Long?): String {
        val left = (date ?: return "") - System.currentTimeMillis()
        if (left <= 0) return ""
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return if (days > 0) "${days}d ${hours}h" else "${hours}h ${minutes}m"
    }
}
