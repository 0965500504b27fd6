/*
 * Decides from a push's kind string whether it may show as a heads-up and whether it goes into the
 * feed. Each check rebuilds its fixed NotificationKind list, maps every entry to its value, and
 * tests for an exact, case-sensitive match. The lists overlap heavily. NEW_BLOG_POST appears only
 * in the feed list. CONTEST_ROUND_WINNER, CONTEST_NEW_VOTING_CONTEST,
 * CONTEST_NEW_CONTEST_ROUND_WINNER, CONTEST_NEW_CONTEST_TOP_FINALS and NEW_CONTEST appear only in
 * the heads-up list.
 */
package com.evdedex.agoraimages.notifications

import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.utils.TextUtils

object NotificationsHelper {

    /**
     * Only membership matters, not order. A kind missing here is refused as a heads-up even if the
     * feed accepts it.
     */
    fun getAllowedNotificationsForHeadsUp(): List<NotificationKind> {
        return listOf(NotificationKind.ACTION_FOLLOWER,
            NotificationKind.ACTION_MEDIA_STAR,
            NotificationKind.INVITED_USER_REGISTER,
            NotificationKind.INVITER_USER,
            NotificationKind.THANKS_SHARE_PROFILE,
            NotificationKind.THANKS_SHARE_MEDIA,
            NotificationKind.THANKS_STARRING_MEDIA,
            NotificationKind.CONTEST_FINALISTS,
            NotificationKind.CONTEST_HERO,
            NotificationKind.CONTEST_ROUND_WINNER,
            NotificationKind.CONTEST_USER_BATTLING_FINALS,
            NotificationKind.SHARED_IMAGE,
            NotificationKind.SHARED_PROFILE,
            NotificationKind.CONTEST_NEW_VOTING_CONTEST,
            NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER,
            NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS,
            NotificationKind.NEW_CONTEST,
            NotificationKind.ACTION_STAR_PROFILE,
            NotificationKind.ACTION_POWER_MEDIA,
            NotificationKind.THANKS_POWERING_MEDIA,
            NotificationKind.ACTION_THANKS_STARRING_PROFILE
        )
    }

    fun getAllowedNotificationsForFeed(): List<NotificationKind> {
        return listOf(NotificationKind.ACTION_FOLLOWER,
            NotificationKind.SHARED_IMAGE,
            NotificationKind.ACTION_MEDIA_STAR,
            NotificationKind.SHARED_PROFILE,
            NotificationKind.INVITED_USER_REGISTER,
            NotificationKind.INVITER_USER,
            NotificationKind.THANKS_SHARE_PROFILE,
            NotificationKind.THANKS_SHARE_MEDIA,
            NotificationKind.THANKS_STARRING_MEDIA,
            NotificationKind.CONTEST_FINALISTS,
            NotificationKind.CONTEST_HERO,
            NotificationKind.CONTEST_USER_BATTLING_FINALS,
            NotificationKind.NEW_BLOG_POST,
            NotificationKind.ACTION_STAR_PROFILE,
            NotificationKind.ACTION_POWER_MEDIA,
            NotificationKind.THANKS_POWERING_MEDIA,
            NotificationKind.ACTION_THANKS_STARRING_PROFILE
        )
    }

    /**
     * The kind must first pass TextUtils.isNotEmpty and then equal some entry's value. A kind
     * equal to NEW_BLOG_POST's value passes isNotificationAllowedForFeed but fails this check.
     */
    fun isNotificationAllowedForHeadsUp(kind: String?): Boolean {
        return TextUtils.isNotEmpty(kind) && getAllowedNotificationsForHeadsUp().map { it.value }
            .contains(kind)
    }

    fun isNotificationAllowedForFeed(kind: String?): Boolean {
        return TextUtils.isNotEmpty(kind) && getAllowedNotificationsForFeed().map { it.value }
            .contains(kind)
    }
}
