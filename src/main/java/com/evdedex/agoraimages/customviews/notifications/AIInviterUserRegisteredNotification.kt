/*
 * Mirrors the invited-user notification but titles the row from the
 * Notification_InvitedUserSuccessTitle resource. It shows a credit reward, the invitation icon,
 * the other user's avatar and a relative date, with no message text. The profile tap action is
 * wired only for a non-empty user id.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationInviterUserRegisteredEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIInviterUserRegisteredNotification(context: Context, val entity: NotificationInviterUserRegisteredEntity) : BaseNotificationView(context) {

    override fun getTitle() = context.getString(R.string.Notification_InvitedUserSuccessTitle,
            entity.user.name ?: "@${entity.user.username}")

    /**
     * Unused by setNotification, which sets no message for this notification.
     */
    override fun getMessage() = ""

    override fun getDate()= AgoraDateUtils.getTimePastFromDate(entity.createdAt)


    /**
     * Runs after the constructor has assigned entity, so the getters below can read it.
     */
    init {
        setNotification()
    }

    override fun setNotification() {
        setTitle()
        setDate()
        // A missing credits value is shown as a reward of 0.
        setNotificationReward(NotificationRewards(credits = entity.credits ?: 0))
        setPrimaryImageDrawable(R.drawable.ic_invitation_noti)
        setSecondaryImageUrl(entity.user.profileImage)
        // The profile navigation is only attached when the user id is non-empty; the !! below
        // relies on this check.
        if(TextUtils.isNotEmpty(entity.user.userId)){
            setOnClickFirstActionListener {
                navigateToProfile(entity.user.userId!!)
            }
        }
    }

    private fun navigateToProfile(userid: String){
        // The context must be a BaseNavigationActivity or this cast throws.
        val activityContext = context as BaseNavigationActivity
        val fragment = activityContext.navigator.navigateToProfileFragment(userId = userid)
        activityContext.pushFragment(fragment, fragment.fragmentTag)
    }
}
