/*
 * Builds the notification telling the user they are a contest's hero, filling the title with the
 * contest name, a fixed body, the date and two images from a NotificationUserHeroEntity during
 * init. The first action opens the contest detail screen, and sharing tagged "hero" is added only
 * when media and author ids are present. No reward is set here.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserHeroEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIUserHeroNotification(context: Context, val entity: NotificationUserHeroEntity) : BaseNotificationView(context) {

    override fun getTitle(): String = context.getString(R.string.Notification_YouHero_Title, entity.contestName)
    override fun getMessage(): String = context.getString(R.string.Notification_YouHero_Body)
    override fun getDate(): String = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setMessage()
        setDate()

        setPrimaryImageUrl(entity.mediaUrl)
        setSecondaryImageUrl(entity.requesterImage)

        setOnClickFirstActionListener {
            navigateToContest()
        }

        // If either id fails TextUtils.isNotEmpty, no share action or listener is attached.
        if (TextUtils.isNotEmpty(entity.mediaId, entity.authorId)) {
            setShareAction(entity, "hero")
            setOnShareActionListener()
        }
    }


    private fun navigateToContest() {
        // Requires a BaseNavigationActivity context, or the cast throws ClassCastException on
        // click.
        val activity = context as BaseNavigationActivity
        val contestFragment = activity.navigator.navigateToContestDetailFragment(entity.contestId)
        activity.pushFragment(contestFragment, contestFragment.getFragmentTag())
    }
}
