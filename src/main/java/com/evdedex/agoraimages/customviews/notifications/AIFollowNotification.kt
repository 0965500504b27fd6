/*
 * Renders a new-follower notification row from a NotificationFollowEntity. The init block calls
 * setNotification once at construction, which fills the base view's title, message, hearts reward,
 * date, avatar and follow-state button. Tapping the first action opens the follower's profile
 * through the hosting BaseNavigationActivity. setOnFollowClickListener lets the adapter react to
 * follow taps, after the button has first been flipped locally.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.buttons.AIFollowButton
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationRewards
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.evdedex.agoraimages.utils.date.AgoraDateUtils

class AIFollowNotification(context: Context, val entity: NotificationFollowEntity
) : BaseNotificationView(context) {

    init {
        setNotification()
    }

    /**
     * Falls back to the username only when the display name is null; an empty name is still used
     * as the title.
     */
    override fun getTitle() = entity.user.name ?: entity.user.username

    override fun getMessage() = context.getString(R.string.Notification_NewFollowerBody)

    override fun getDate() = AgoraDateUtils.getTimePastFromDate(entity.createdAt)

    override fun setNotification() {
        setTitle(entity.user.isVerified)
        setMessage()
        // Null hearts become a reward of 0.
        setNotificationReward(NotificationRewards(entity.hearts ?: 0))
        setDate()

        setPrimaryImageUrl(entity.user.profileImage, entity.user.isPremium)


        // With a null following flag no follow button is placed, and the toggle in
        // setOnFollowClickListener also does nothing.
        entity.following?.let {
            setFollowingIcon(it)
        }

        setOnClickFirstActionListener{
            navigateToProfile()
        }
    }

    private fun setFollowingIcon(following:Boolean){
        val button = AIFollowButton(context)
        val state = if (following) AIFollowButton.State.Following else AIFollowButton.State.Follow
        button.setFollowState(state)
        // Clearing the container first keeps exactly one button in it, because this runs again on
        // every follow tap.
        mBinding.notificationContainerAction2.removeAllViews()
        mBinding.notificationContainerAction2.addView(button)
    }

    private fun navigateToProfile(){
        // Requires the view to have been created with a BaseNavigationActivity context; any other
        // context makes this cast throw.
        val activityContext = context as BaseNavigationActivity
        val fragment = activityContext.navigator.navigateToProfileFragment(userId = entity.user.userId)
        activityContext.pushFragment(fragment, fragment.fragmentTag)
    }

    fun setOnFollowClickListener(listener: NotificationsAdapter.OnNotificationActionClicked){
        setOnFollowActionListener {
            entity.following?.let {
                // Only the displayed icon is inverted from entity.following; the entity field
                // itself is not changed here.
                setFollowingIcon(!it)
            }
            listener.onFollowClicked(entity)
        }
    }
}
