/*
 * Renders a notification about one of the current user's media, with the message taken from the
 * Notification_MediaPoweredBody resource. The acting user's avatar, with its premium flag, is the
 * only image, and no reward is set. setNotification runs from init. The first action opens that
 * user's profile, and a thank-you action is added when the session has a current user id.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaPowerEntity
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIMediaPowerNotification(context: Context, val entity: NotificationMediaPowerEntity) : BaseNotificationView(context) {

    /**
     * Uses the username only, with no fallback to a display name, unlike the follow notification.
     */
    override fun getTitle() = entity.user.username

    override fun getMessage() = context.getString(R.string.Notification_MediaPoweredBody)

    override fun getDate() = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    init {
        setNotification()
    }

    override fun setNotification() {
        // Called without the verified flag, unlike the follow and hearts notifications.
        setTitle()
        setMessage()
        setDate()
        // Passing isPremium lets the base view mark the avatar for premium users.
        setPrimaryImageUrl(entity.user.profileImage, entity.user.isPremium)
        setOnClickFirstActionListener {
            navigateToProfile()
        }
        setThankYou()
    }

    private fun setThankYou() {
        // A null or empty session user id leaves this view without any thank-you action or
        // listener.
        val currentUserId = Session.getInstance().profileEntity.id
        if(TextUtils.isNotEmpty(currentUserId)){
            // Takes the same argument order as in the hearts notification, with mediaId passed
            // both fourth and last; entity.user.userId must be non-null.
            setThankyouAction(ThankYouEntity(entity.id, currentUserId!!, entity.user.userId!!, entity.mediaId, entity.kind,
                    entity.isGrateful, entity.mediaUrl, entity.mediaId))
            setOnThankYouActionListener()
        }
    }

    private fun navigateToProfile(){
        // Casts the view's context to reach the navigator, so it must be a BaseNavigationActivity.
        val activityContext = context as BaseNavigationActivity
        val fragment = activityContext.navigator.navigateToProfileFragment(userId = entity.user.userId)
        activityContext.pushFragment(fragment, fragment.fragmentTag)
    }
}
