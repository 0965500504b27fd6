/*
 * Renders a new-voting-contest notification from one entity. The init block runs setNotification
 * once, which fills the title, message, relative date, cover image and requester image, and wires
 * the first action to open the contest's phase.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationNewVotingContestEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AINewVotingContestNotification(context: Context, val entity: NotificationNewVotingContestEntity) : BaseNotificationView(context) {

    /**
     * Runs after the base constructor and after entity is assigned, so setNotification can read
     * it.
     */
    init {
        setNotification()
    }

    override fun getTitle(): String {
        // The contest name fills the format argument of the title string.
        return context.getString(R.string.Notification_NewVotingContestTitle, entity.contestName)
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_NewVotingContestBody)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        setTitle()
        setMessage()
        setDate()
        setPrimaryImageUrl(entity.coverUrl)
        setSecondaryImageUrl(entity.requesterImage)
        setOnClickFirstActionListener { navigateToContest() }
    }

    private fun navigateToContest() {
        // Without a phase id the click does nothing; otherwise the host context is cast to
        // BaseNavigationActivity and the phase detail fragment is pushed under its own tag.
        if (entity.phaseId != null)
            (context as BaseNavigationActivity).apply {
                val fragment = navigator.navigateToContestDetailPhase(entity.contestId, entity.phaseId)
                pushFragment(fragment, fragment.fragmentTag)
            }
    }

}
