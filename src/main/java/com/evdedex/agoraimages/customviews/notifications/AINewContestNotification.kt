/*
 * Renders an announcement of an open contest, with the title formatted from the contest name. The
 * contest cover is the primary image and the requester's image the secondary one, with no reward.
 * setNotification runs from init. Tapping the first action opens the contest detail screen through
 * the hosting BaseNavigationActivity, but only when a contest id is present.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationNewContestParticipating
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AINewContestNotification(context: Context, val entity: NotificationNewContestParticipating) : BaseNotificationView(context) {

    /**
     * entity.contestName is passed as the format argument of the Notification_NewOpenContestTitle
     * string.
     */
    override fun getTitle() = context.getString(R.string.Notification_NewOpenContestTitle, entity.contestName)

    override fun getMessage() = context.getString(R.string.Notification_NewOpenContestBody)

    override fun getDate()= AgoraDateUtils.getTimePastFromDate(entity.createdAt)


    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setMessage()
        setDate()
        setPrimaryImageUrl(entity.coverUrl)
        setSecondaryImageUrl(entity.requesterImage)
        // The listener is always attached, and the id check happens at tap time inside
        // navigateToContest, unlike the invite notifications, which skip attaching it.
        setOnClickFirstActionListener {
            navigateToContest()
        }
    }

    private fun navigateToContest(){
        // With a null or empty contest id a tap does nothing.
        if(TextUtils.isNotEmpty(entity.contestId)){
            // Cast inside the guard, so it is only reached when there is a contest to open.
            val activityContext = context as BaseNavigationActivity
            val contestId = entity.contestId!!
            val fragment = activityContext.navigator.navigateToContestDetailFragment(contestId)
            activityContext.pushFragment(fragment, fragment.fragmentTag)
        }
    }
}
