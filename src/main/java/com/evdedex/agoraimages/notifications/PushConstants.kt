/*
 * Holds the keys used to read fields out of a push payload's key/value data, plus the known values
 * of its type field. Keys starting with ab_ or appboy, and _ab, follow Braze (Appboy) naming. The
 * rest carry app data such as user, media and contest ids.
 */
package com.evdedex.agoraimages.notifications

object PushConstants {

    object Key {
        const val PUSH_TITLE = "t"
        const val PUSH_CONTENT = "a"
        const val PUSH_SUMMARY_TEXT = "s"
        const val PUSH_EXTRA = "extra"
        /**
         * Its value names the notification channel to post on, such as one of the ids registered
         * by NotificationsConfig.
         */
        const val PUSH_CHANNEL_ID = "ab_nc"
        const val PUSH_NOTIFICATION_ID = "nid"
        const val PUSH_CAMPAIGN_ID = "cid"
        const val PUSH_BIG_SUMMARY_TEXT = "ab_bs"
        const val PUSH_BIG_TITLE = "ab_bt"
        const val PUSH_LARGE_ICON = "ab_li"
        /**
         * Holds the time the push was received.
         */
        const val PUSH_TIMESTAMP = "appboy_push_received_timestamp"
        const val PUSH_IS_APPBOY = "_ab"
        const val PUSH_USER_ID = "userId"
        const val PUSH_AUTHOR_ID = "authorId"
        const val PUSH_MEDIA_ID = "mediaId"
        const val PUSH_MEDIA_URL = "mediaUrl"
        const val PUSH_STARS = "stars"
        /**
         * Its value is compared against the constants in Type.
         */
        const val PUSH_TYPE = "type"
        const val PUSH_CONTEST_ID = "contestId"
        const val PUSH_CONTEST_NAME = "contestName"
        const val PUSH_PHASE_ID = "phaseId"
        const val PUSH_ROUND_NUMBER = "roundNumber"
        const val PUSH_TOP_NUMBER = "topNumber"
        const val PUSH_USER_LEVEL = "level"
        const val PUSH_DEEPLINK = "uri"
        const val PUSH_USERNAME = "username"
        const val PUSH_FOLLOWER_ID = "followerId"
        const val PUSH_USER_PICTURE_URL = "userPictureUrl"
        const val PUSH_CREDITS = "credits"
        const val PUSH_REWARD_STARS = "rewardStars"
        const val PUSH_REWARD_CREDITS = "rewardCredits"
        const val PUSH_USER_MESSAGE_ID = "userMessageId"
        const val PUSH_FOLLOWING = "following"
        const val PUSH_COVER_URL = "coverUrl"
        const val PUSH_REQUESTER_IMAGE = "requesterImage"
        const val PUSH_PRIORITY = "p"
    }

    object Type {
        /**
         * This is the only type value defined so far.
         */
        const val LIKE_MEDIA = "like-media"
    }

}
