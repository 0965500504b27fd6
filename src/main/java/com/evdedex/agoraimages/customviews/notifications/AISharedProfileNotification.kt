/*
 * Renders a notification that someone shared the current user's profile. The init-time
 * setNotification shows the sharer's name, message, star reward and date. It puts the sharer's
 * avatar first and the session user's own profile image second, links the first action to the
 * sharer's profile, and attaches a thank-you action from the session user to the sharer.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedProfileEntity
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AISharedProfileNotification(context: Context, val entity: NotificationSharedProfileEntity) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle(): String {
        return entity.user.name ?: entity.user.username
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_YourProfileSharedBody)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        // Called without the verified flag, unlike the shared-media and thank-you variants.
        setTitle()
        setMessage()
        setNotificationReward(NotificationRewards(entity.rewardStars ?: 0))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage)
        // The second image is the signed-in user's own avatar, read from the Session singleton
        // when the row is built.
        setSecondaryImageUrl(Session.getInstance().profileEntity.profileImage)
        setOnClickFirstActionListener { navigateToProfile() }
        setThankYou()
    }

    private fun setThankYou() {
        // The sharer's userId fills two slots and no media is given; the !! operators throw during
        // construction if the session profile id or that userId is null.
        val thankYouEntity = ThankYouEntity(entity.id, Session.getInstance().profileEntity.id!!, entity.user.userId!!, entity.user.userId, entity.kind, entity.isGrateful)
        this@AISharedProfileNotification.setThankyouAction(thankYouEntity)
        this@AISharedProfileNotification.setOnThankYouActionListener()
    }

    private fun navigateToProfile() {
        // Same guards as the shared-media variant: no navigation unless hosted in a
        // BaseNavigationActivity with a non-empty sharer userId.
        if (context != null
                && context is BaseNavigationActivity
                && TextUtils.isNotEmpty(entity.user.userId))
            (context as BaseNavigationActivity).apply {
                val fragment = navigator.navigateToProfileFragment(entity.user.userId)
                pushFragment(fragment, fragment.fragmentTag)
            }
    }

}
