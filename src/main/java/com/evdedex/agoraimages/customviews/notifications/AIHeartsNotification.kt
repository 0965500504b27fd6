/*
 * Renders a notification that another user starred one of the current user's photos. The liker's
 * avatar is the primary image and the media thumbnail the secondary one, with a fixed reward.
 * setNotification runs from init, and tapping the first action opens the liker's profile. When the
 * session holds a current user id, a thank-you action is attached whose ThankYouEntity links this
 * notification, both users and the media.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaLikeEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIHeartsNotification(context: Context, val entity: NotificationMediaLikeEntity)
    : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle() = entity.user.username

    override fun getMessage() = context.getString(R.string.Notification_YourPhotoStarredBody)

    override fun getDate() = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        // The reward is always 1, whatever the entity contains.
        setNotificationReward(NotificationRewards(1))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage)

        setSecondaryImageUrl(entity.mediaUrl)

        setOnClickFirstActionListener {
            navigateToProfile()
        }

        setThankYou()
    }

    private fun setThankYou(){
        // Reads the logged-in user's id from the Session singleton; a null or empty id skips the
        // whole thank-you setup.
        val currentUserId = Session.getInstance().profileEntity.id
        if(TextUtils.isNotEmpty(currentUserId)) {
            // Argument order is notification id, current user, liker, media id, kind, grateful
            // flag, media URL and media id again; entity.user.userId must be non-null here.
            setThankyouAction(
                ThankYouEntity(
                    entity.id,
                    currentUserId!!,
                    entity.user.userId!!,
                    entity.mediaId,
                    entity.kind,
                    entity.isGrateful,
                    entity.mediaUrl,
                    entity.mediaId
                )
            )
            // The listener is attached only together with the thank-you data, so without a current
            // user the view gets no thank-you handler.
            setOnThankYouActionListener()
        }
    }

    private fun navigateToProfile(){
        // Same cast requirement as the other notification views: the context must be a
        // BaseNavigationActivity.
        val activityContext = context as BaseNavigationActivity
        val fragment = activityContext.navigator.navigateToProfileFragment(userId = entity.user.userId)
        activityContext.pushFragment(fragment, fragment.fragmentTag)
    }
}
