/*
 * Renders a thank-you-for-powering notification with a follow toggle for the thanking user. The
 * init-time setNotification fills the name with the verified flag, message, a fixed
 * NotificationRewards(0, 0, 30) reward, date and avatar, with no secondary image. It also opens
 * the user's profile on the first action and draws the follow button, which reacts only after
 * setOnFollowClickListener supplies a listener.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.buttons.AIFollowButton
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouPoweringEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIThankYouPoweringNotification(context: Context,
                                     val entity: NotificationThankyouPoweringEntity
) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle(): String {
        return entity.user.name ?: entity.user.username
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_ThankYouForPowerBody)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        setNotificationReward(NotificationRewards(0, 0, 30))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage)
        setOnClickFirstActionListener { navigateToProfile() }
        // A null entity.following is drawn as the Follow state.
        setFollowingIcon(entity.following ?: false)
    }

    private fun navigateToProfile() {
        (context as BaseNavigationActivity).apply {
            val fragment = navigator.navigateToProfileFragment(entity.user.userId)
            pushFragment(fragment, fragment.fragmentTag)
        }
    }

    private fun setFollowingIcon(following: Boolean) {
        val aiFollowButton = AIFollowButton(context)
        aiFollowButton.setFollowState(if (following) AIFollowButton.State.Following else AIFollowButton.State.Follow)
        // Removing old views before adding keeps a single button in the second action container
        // across redraws.
        mBinding.notificationContainerAction2.removeAllViews()
        mBinding.notificationContainerAction2.addView(aiFollowButton)
    }

    fun setOnFollowClickListener(listener: NotificationsAdapter.OnNotificationActionClicked) {
        setOnFollowActionListener {
            // Flips the icon relative to entity.following as read now; for example, false draws
            // Following. Null leaves the icon unchanged, and the adapter listener is called in
            // every case.
            val following = entity.following
            if (following != null)
                setFollowingIcon(!following)
            listener.onFollowClicked(entity)
        }
    }

}
