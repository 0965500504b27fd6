/*
 * Builds AgoraNotification objects, or subclasses of it, from local app events and from incoming
 * PushNotification payloads. Each builder fills in a title, often from a string resource, along
 * with a kind, a profile image and sometimes an action image. The push builders wrap the username
 * in HTML bold tags and copy the ids and star counts from the payload. Several builders throw
 * NullPointerException when mediaId or level is missing.
 */
package com.evdedex.agoraimages.utils

import android.content.Context

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.repository.PushNotification
import com.evdedex.agoraimages.data.repository.PushNotificationHandler
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

object AgoraNotificationsFactory {

    fun uploadSuccessFul(context: Context, mediaId: String,
                         profileImage: String, action: () -> Unit): AgoraNotification {
        // A trailing space is added to the toast text before it becomes the title.
        var text = context.getString(R.string.Notifications_PhotoUploadedAndShareToast) + " "
        var notification = AgoraUploadPhotoNotification("", mediaId, StarsUtils.NUMBER_OF_STARS_UPLOAD_PHOTO)
        notification.title = text
        notification.action = action
        notification.profileImage = profileImage
        // The kind comes from the same constants that PushNotificationHandler defines, so local
        // and push notifications use one set of kinds.
        notification.kind = PushNotificationHandler.UPLOAD_IMAGE
        notification.mediaId = mediaId
        return notification
    }


    fun shareAgoraAppSuccessful(context: Context): AgoraNotification {
        var title = context.getString(R.string.NotificationsManager_AppShare)
        return AgoraNotification(title)
    }

    fun starsToNextLevel(context: Context, user: UserProfileEntity): AgoraNotification {
        val NEXT_LEVEL = "NEXT"
        // This is the current level's star threshold minus the user's stars; for example, a
        // threshold of 50 with 35 stars held gives 15.
        val starsToNextLevel = UserLevelUtils.getStarsForCurrentLevel(user.level) - user.stars
        // When there is no next level, the literal "NEXT" is used as the level name.
        val nextLevel = if (UserLevelUtils.getNextLevel(user.level) != null) UserLevelUtils.getNextLevel(user.level).title else NEXT_LEVEL
        var profileImage: String? = user.profileImage
        val notificationText = String.format(context.getString(R.string.Notification_ActionStarsToLevelUp),
                starsToNextLevel, nextLevel!!.toUpperCase())
        val notification = AgoraStarsToLevelUpNotification(starsToNextLevel, nextLevel)
        notification.title = notificationText
        // The profile image is only copied when the user has one, so otherwise the notification
        // keeps its default.
        if (profileImage != null) notification.profileImage = profileImage
        notification.kind = PushNotificationHandler.STARS_TO_LEVEL_UP
        return notification
    }

    fun pushImageShared(context: Context, push: PushNotification): AgoraNotification {
        val userId = push.userId
        // mediaId is required and its absence throws NullPointerException, while userId and stars
        // are passed on as they come.
        val mediaId = push.mediaId?: throw NullPointerException()
        val stars = push.stars
        val notification = AgoraSharedImageNotification(userId, mediaId, stars)
        val username = push.username
        // The string resource gets a single argument, the bolded username.
        val notificationText = String.format(context.getString(R.string.NotificationsManager_SharedMedia), "<b>" + username + "</b>")
        notification.kind = push.kind
        notification.title = notificationText
        notification.profileImage = push.profileImage
        notification.actionImage = push.notificationImage
        return notification
    }

    fun pushNewFollower(context: Context, push: PushNotification): AgoraNotification {
        val username = push.username
        val notificationText = String.format(context.getString(R.string.NotificationsManager_StartedFollowing),
                "<b>" + username + "</b>",
                push.level!!.toUpperCase())
        val notification = AgoraNewFollowerNotification(push.userId, push.stars, push.outgoingStatus)
        notification.kind = push.kind
        notification.title = notificationText
        notification.profileImage = push.profileImage
        return notification
    }

    fun pushMediaStar(context: Context, push: PushNotification): AgoraNotification {
        val username = push.username
        val notificationText = String.format(context.getString(R.string.NotificationsManager_StarredMedia),
                "<b>" + username + "</b>",
                push.level!!.toUpperCase())
        val userId = push.userId
        val stars = push.stars
        // A missing mediaId throws here, after the title has already been formatted.
        val mediaId = push.mediaId?: throw NullPointerException()
        var notification = AgoraStarredNotification(userId, stars, mediaId)
        notification.kind = push.kind
        notification.title = notificationText
        notification.actionImage = push.notificationImage
        notification.profileImage = push.profileImage
        return notification
    }

    fun pushSharedProfile(context: Context, push: PushNotification): AgoraNotification {
        val username = push.username
        // This format is built in code: the bolded username, the action text, then the star count
        // as an integer, giving for example "<b>x</b> <action text> 5".
        val notificationText = String.format("%s %s %d", "<b>" + username + "</b>",
                context.getString(R.string.Notification_ActionSharedProfile),
                push.stars)
        val notification = AgoraSharedProfileNotification(push.userId, push.stars)
        notification.kind = push.kind
        notification.title = notificationText
        notification.actionImage = push.notificationImage
        notification.profileImage = push.profileImage
        return notification
    }

    /**
     * Only the action image is copied, so no title or kind is set.
     */
    fun pushSellerVerified(push: PushNotification): AgoraNotification {
        var notification = AgoraNotification()
        notification.actionImage = push.notificationImage
        return notification
    }

    /**
     * Returns a default AgoraNotification without reading anything from the push.
     */
    fun pushNewSold(push: PushNotification): AgoraNotification {
        var notification = AgoraNotification()
        return notification
    }
}
