/*
 * Builds the notification shown when the user's entry becomes a contest finalist, filling title,
 * body, rewards, date and two images from a NotificationUserFinalistEntity during init. The first
 * action opens that contest's detail screen. A share action is added only when the entity carries
 * both a media id and an author id.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserFinalistEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIUserFinalistNotification(context: Context, val entity: NotificationUserFinalistEntity) : BaseNotificationView(context) {

    /**
     * The resource's format arguments are filled with topNumber first and contestName second.
     */
    override fun getTitle(): String = context.getString(R.string.Notification_YouTop50_Title, entity.topNumber, entity.contestName)
    override fun getMessage(): String = context.getString(R.string.Notification_YouTop50_Body)
    override fun getDate(): String = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setMessage()

        // Null reward fields default to 0, e.g. rewardStars 10 and rewardCredits null give
        // NotificationRewards(10, 0).
        setNotificationReward(NotificationRewards(entity.rewardStars ?: 0, entity.rewardCredits ?: 0))
        setDate()

        setPrimaryImageUrl(entity.mediaUrl)
        setSecondaryImageUrl(entity.requesterImage)

        setOnClickFirstActionListener {
            navigateToContest()
        }

        // When either id fails TextUtils.isNotEmpty, neither the share action nor its listener is
        // set, so the view offers no sharing.
        if (TextUtils.isNotEmpty(entity.mediaId, entity.authorId)) {
            setShareAction(entity, "voteTopFinals")
            setOnShareActionListener()
        }
    }

    private fun navigateToContest() {
        // Requires a BaseNavigationActivity context; any other context throws ClassCastException
        // when the first action is clicked.
        val activity = context as BaseNavigationActivity
        val contestFragment = activity.navigator.navigateToContestDetailFragment(entity.contestId)
        activity.pushFragment(contestFragment, contestFragment.getFragmentTag())
    }
}
