/*
 * Converts notification settings responses into entities and assigns each notification type string
 * to a display group by checking whether it appears in one of three fixed lists. The lists are
 * checked in the order you, contest, blog, and any type missing from all of them falls back to the
 * you group.
 */
package com.evdedex.agoraimages.presentation.notificationSettings

import com.evdedex.agoraimages.data.network.model.response.notificationSettings.NotificationSettingsResponseModel
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsGroup

fun NotificationSettingsResponseModel.toNotificationSettingsEntity(): NotificationSettingsEntity {
    // The type string and enabled flag are copied unchanged, and only the group is derived.
    val notificationGroup = getNotificationGroup(this.notificationType)
    return NotificationSettingsEntity(
        notificationType = this.notificationType,
        isEnabled = this.enabled,
        notificationGroup = notificationGroup)
}

fun getNotificationGroup(notificationType: String): String {

    // Each check builds a fresh array and scans it, so a type listed in two arrays gets the first
    // group that matches. For example, the NEW_BLOG_POST value fails the first two checks and maps
    // to BLOG, while an unlisted string maps to YOU.
    return when {
        notificationType in isYouCard() -> NotificationSettingsGroup.YOU.group
        notificationType in isContestCard() -> NotificationSettingsGroup.CONTEST.group
        notificationType in isBlogCard() -> NotificationSettingsGroup.BLOG.group
        else -> NotificationSettingsGroup.YOU.group
    }
}

/**
 * Adding a kind here or removing one changes which group its setting is shown under.
 */
fun isYouCard() : Array<String> {

    return arrayOf(
        NotificationKind.ACTION_FOLLOWER.value,
        NotificationKind.ACTION_MEDIA_STAR.value,
        NotificationKind.ACTION_POWER_MEDIA.value,
        NotificationKind.SHARED_IMAGE.value,
        NotificationKind.THANKS_STARRING_MEDIA.value,
        NotificationKind.THANKS_SHARE_MEDIA.value,
        NotificationKind.THANKS_SHARE_PROFILE.value,
        NotificationKind.ACTION_STAR_PROFILE.value,
        NotificationKind.THANKS_POWERING_MEDIA.value,
        NotificationKind.ACTION_THANKS_STARRING_PROFILE.value)
}

fun isContestCard() : Array<String> {

    return arrayOf(
        NotificationKind.NEW_CONTEST.value,
        NotificationKind.CONTEST_NEW_VOTING_CONTEST.value,
        NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS.value,
        NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER.value,
        NotificationKind.CONTEST_USER_BATTLING_FINALS.value,
        NotificationKind.CONTEST_FINALISTS.value,
        NotificationKind.CONTEST_ROUND_WINNER.value,
        NotificationKind.CONTEST_TOP_5.value,
        NotificationKind.CONTEST_HERO.value)
}

/**
 * The blog group holds a single kind.
 */
fun isBlogCard() : Array<String> {

    return arrayOf(
        NotificationKind.NEW_BLOG_POST.value)
}
