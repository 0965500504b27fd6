/*
 * Shows a credit-reward notice about another user, titled from the
 * Notification_MeInvitedSuccessTitle resource. It has no message text, a fixed invitation icon as
 * the primary image and that user's avatar as the secondary image. setNotification runs from init,
 * and a profile-opening tap action is wired only when the user id is present.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationInvitedUserRegisteredEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIInvitedUserRegisteredNotification(context: Context, val entity: NotificationInvitedUserRegisteredEntity) : BaseNotificationView(context) {

    override fun getTitle() = context.getString(R.string.Notification_MeInvitedSuccessTitle,
            entity.user.name ?: "@${entity.user.username}")

    /**
     * setNotification never calls setMessage, so this empty value is not shown by this class.
     */
    override fun getMessage() = ""

    override fun getDate()= AgoraDateUtils.getTimePastFromDate(entity.createdAt)


    /**
     * entity is a constructor property, so it is already assigned when this init block calls
     * setNotification.
     */
    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setDate()
        // Null credits become a reward of 0.
        setNotificationReward(NotificationRewards(credits = entity.credits ?: 0))
        setPrimaryImageDrawable(R.drawable.ic_invitation_noti)
        setSecondaryImageUrl(entity.user.profileImage)
        // For a null or empty user id no first-action listener is set, so tapping does nothing
        // here.
        if(TextUtils.isNotEmpty(entity.user.userId)){
            setOnClickFirstActionListener {
                navigateToProfile(entity.user.userId!!)
            }
        }
    }

    /**
     * Receives the id already checked and unwrapped by setNotification.
     */
    private fun navigateToProfile(userid: String){
        val activityContext = context as BaseNavigationActivity
        val fragment = activityContext.navigator.navigateToProfileFragment(userId = userid)
        activityContext.pushFragment(fragment, fragment.fragmentTag)
    }
}
