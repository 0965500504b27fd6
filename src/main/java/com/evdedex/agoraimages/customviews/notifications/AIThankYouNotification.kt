/*
 * Renders a notification that someone thanked the current user, with a follow toggle for that
 * person. setNotification, run from init, fills the name, message, a fixed reward, date, avatar
 * and thanked media. It opens the thanker's profile on the first action and draws a follow button
 * from entity.following. This class sets no follow action listener until setOnFollowClickListener
 * is called.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.buttons.AIFollowButton
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIThankYouNotification(context: Context,
                                val entity: NotificationThankyouEntity) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    override fun getTitle(): String {
        return entity.user.name ?: entity.user.username
    }

    override fun getMessage(): String {
        return context.getString(R.string.Notification_ThankYouReceived)
    }

    override fun getDate(): String {
        return AgoraDateUtils.getTimePastFromDate(entity.createdAt)
    }

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        setNotificationReward(NotificationRewards(0, 0, 1))
        setDate()
        setPrimaryImageUrl(entity.user.profileImage)
        setSecondaryImageUrl(entity.mediaUrl)
        setOnClickFirstActionListener { navigateToProfile() }
        // A null following state is drawn as Follow.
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
        // Clearing the container first keeps exactly one follow button when the icon is redrawn on
        // each click.
        mBinding.notificationContainerAction2.removeAllViews()
        mBinding.notificationContainerAction2.addView(aiFollowButton)
    }

    fun setOnFollowClickListener(listener: NotificationsAdapter.OnNotificationActionClicked) {
        setOnFollowActionListener {
            // Reads entity.following at click time and draws the opposite state; for example, true
            // redraws Follow. When it is null the icon is left as is, but the listener is still
            // notified with the entity.
            val following = entity.following
            if (following != null)
                setFollowingIcon(!following)
            listener.onFollowClicked(entity)
        }
    }

}
