/*
 * Renders a star notification from another user. setNotification, run from init, shows the user's
 * name with the verified flag, a fixed reward of NotificationRewards(1), the date and the avatar
 * with the premium flag; no secondary image is set. The first action opens that user's profile,
 * and a thank-you action is attached only when a session profile id is present.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationStarredProfileEntity
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIStarredProfileNotification(context: Context, val entity: NotificationStarredProfileEntity) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle(): String {
        return entity.user.name ?: entity.user.username
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_MediaPoweredStarredBody)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        setNotificationReward(NotificationRewards(1))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage, entity.user.isPremium)
        setOnClickFirstActionListener { navigateToProfile() }
        setThankYou()
    }

    private fun setThankYou() {
        val profileId = Session.getInstance().profileEntity.id
        // When the session profile id is empty, the whole thank-you setup is skipped and the row
        // gets no thank-you handler; entity.user.userId!! still throws if that id is null.
        if (TextUtils.isNotEmpty(profileId)) {
            val thankYouEntity = ThankYouEntity(entity.id, profileId!!, entity.user.userId!!, entity.user.userId, entity.kind, entity.isGrateful, null, entity.mediaId)
            this@AIStarredProfileNotification.setThankyouAction(thankYouEntity)
            this@AIStarredProfileNotification.setOnThankYouActionListener()
        }
    }

    private fun navigateToProfile() {
        (context as BaseNavigationActivity).apply {
            val fragment = navigator.navigateToProfileFragment(entity.user.userId)
            pushFragment(fragment, fragment.fragmentTag)
        }
    }

}
