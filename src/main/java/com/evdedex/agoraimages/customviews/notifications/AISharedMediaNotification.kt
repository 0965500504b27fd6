/*
 * Renders a notification that someone shared the user's photo. setNotification, run once from
 * init, fills the title with the sharer's name and verified flag, then the message, star reward,
 * relative date, sharer avatar and shared media. It then wires the first action to the sharer's
 * profile and attaches a thank-you action built from the session user and the media.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedMediaEntity
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AISharedMediaNotification(context: Context,
                                val entity: NotificationSharedMediaEntity
) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle(): String {
        // Falls back to username when the display name is null.
        return entity.user.name ?: entity.user.username
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_YourPhotoSharedBody)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        // A missing rewardStars is shown as 0 stars.
        setNotificationReward(NotificationRewards(entity.rewardStars ?: 0))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage)
        setSecondaryImageUrl(entity.mediaUrl)
        setOnClickFirstActionListener { navigateToProfile() }
        this.setThankYou()
    }

    private fun setThankYou() {
        // Every !! here throws if the session profile id, the sharer's userId or mediaId is null;
        // because this runs from init, construction of the view fails in that case.
        val thankYouEntity = ThankYouEntity(entity.id, Session.getInstance().profileEntity.id!!, entity.user.userId!!, entity.mediaId!!, entity.kind, entity.isGrateful, entity.mediaUrl, entity.mediaId)
        this@AISharedMediaNotification.setThankyouAction(thankYouEntity)
        this@AISharedMediaNotification.setOnThankYouActionListener()
    }

    private fun navigateToProfile() {
        // Navigation happens only when hosted in a BaseNavigationActivity and TextUtils.isNotEmpty
        // accepts the sharer's userId; otherwise the click is ignored.
        if (context != null
                && context is BaseNavigationActivity
                && TextUtils.isNotEmpty(entity.user.userId))
            (context as BaseNavigationActivity).apply {
                val fragment = navigator.navigateToProfileFragment(entity.user.userId)
                pushFragment(fragment, fragment.fragmentTag)
            }
    }

}
