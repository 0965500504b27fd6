/*
 * Builds the notification for winning a contest round, filling the title, body, rewards, date and
 * two images from a NotificationUserRoundWinnerEntity during init. The first action opens the
 * contest detail screen. A share action tagged "topFinals" is added only when media and author ids
 * are present.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserRoundWinnerEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIUserRoundWinnerNotification(context: Context, val entity: NotificationUserRoundWinnerEntity) : BaseNotificationView(context) {

    /**
     * The title takes roundNumber then contestName, while the body takes topNumber as its only
     * format argument.
     */
    override fun getTitle(): String = context.getString(R.string.Notification_YouWonRound_Title, entity.roundNumber, entity.contestName)
    override fun getMessage(): String = context.getString(R.string.Notification_YouWonRound_Body, entity.topNumber)
    override fun getDate(): String = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setMessage()

        // Null stars or credits are shown as 0, e.g. rewardStars null and rewardCredits 3 give
        // NotificationRewards(0, 3).
        setNotificationReward(NotificationRewards(entity.rewardStars ?: 0, entity.rewardCredits ?: 0))
        setDate()

        setPrimaryImageUrl(entity.mediaUrl)
        setSecondaryImageUrl(entity.requesterImage)

        setOnClickFirstActionListener {
            navigateToContest()
        }

        // Without both ids passing TextUtils.isNotEmpty, the view gets no share action or
        // listener.
        if (TextUtils.isNotEmpty(entity.mediaId, entity.authorId)) {
            setShareAction(entity, "topFinals")
            setOnShareActionListener()
        }
    }


    private fun navigateToContest() {
        // Requires a BaseNavigationActivity context; any other context throws ClassCastException
        // on click.
        val activity = context as BaseNavigationActivity
        val contestFragment = activity.navigator.navigateToContestDetailFragment(entity.contestId)
        activity.pushFragment(contestFragment, contestFragment.getFragmentTag())
    }
}
