/*
 * Builds the level-up notification view from a NotificationUpgradedLevelEntity. The init block
 * fills the title, relative date, images and rewards as soon as the view is constructed. Clicking
 * the first action opens the current user's profile. The primary image comes from the signed-in
 * session's profile rather than from the entity, and the secondary image is always the launcher
 * icon.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUpgradedLevelEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIUpgradedLevelNotification(context: Context, val entity: NotificationUpgradedLevelEntity) : BaseNotificationView(context) {

    override fun getTitle(): String = context.getString(R.string.Notification_LevelUp, entity.level)
    override fun getDate(): String = AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    /**
     * Empty because setNotification never calls setMessage, so this view shows no body text.
     */
    override fun getMessage(): String = ""

    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setDate()

        setPrimaryImageUrl(Session.getInstance().profileEntity.profileImage)
        setSecondaryImageDrawable(R.mipmap.ic_launcher)

        // Missing rewards become 0, so starsReward null and creditsReward 5 give
        // NotificationRewards(0, 5).
        val rewards = NotificationRewards(
            entity.starsReward ?: 0,
            entity.creditsReward ?: 0
        )

        setNotificationReward(rewards)

        setOnClickFirstActionListener {
            navigateToProfile()
        }
    }

    private fun getReward(starsReward: Int?, creditsReward: Int?): String? = when {
        entity.starsReward != null && entity.creditsReward != null -> "${entity.starsReward},${entity.creditsReward}"
        entity.starsReward != null -> starsReward.toString()
        entity.creditsReward != null -> creditsReward.toString()
        else -> null
    }

    private fun navigateToProfile() {
        // The view must be created with a BaseNavigationActivity as its context, or this cast
        // throws ClassCastException on click.
        val activity = context as BaseNavigationActivity
        val profileFragment = activity.navigator.navigateToProfileFragment()
        activity.pushFragment(profileFragment, profileFragment.getFragmentTag())
    }
}
