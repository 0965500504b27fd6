/*
 * Turns a notification data object into the Android view that displays it by testing the object's
 * runtime type and building the matching view with the given Context. The factory keeps no state,
 * so every call builds a new view and nothing is cached or reused between calls. Callers pass one
 * entity at a time and get back either a view or null.
 */
package com.evdedex.agoraimages.customviews.notifications

import android.content.Context
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationInvitedUserRegisteredEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationInviterUserRegisteredEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaLikeEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaPowerEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationNewContestParticipating
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationNewVotingContestEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedMediaEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedProfileEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationStarredProfileEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouPoweringEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUpgradedLevelEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserFinalistEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserHeroEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserRoundWinnerEntity

/**
 * As a Kotlin object this is a single stateless instance, so it can be called from anywhere
 * without setup or any required order of calls.
 */
object NotificationsViewFactory {
    /**
     * Returns a new view bound to the given entity, or null when the entity's runtime type matches
     * none of the sixteen branches below, so callers must handle null, for example by skipping
     * that notification. The Context is passed straight through to the chosen view's constructor.
     */
    fun createNotification(context: Context,
                           notificationEntity: NotificationEntity): BaseNotificationView? {
        // Kotlin checks the is branches from top to bottom and takes the first match, so if one of
        // these entity types ever extends another, the branch order decides which view is built.
        // For example, a NotificationFollowEntity yields an AIFollowNotification, and a
        // NotificationEntity of any unlisted subtype falls through to else and yields null.
        when(notificationEntity) {
            is NotificationMediaLikeEntity -> return AIHeartsNotification(context, notificationEntity)
            is NotificationFollowEntity -> return AIFollowNotification(context, notificationEntity)
            is NotificationInvitedUserRegisteredEntity -> return AIInvitedUserRegisteredNotification(context, notificationEntity)
            is NotificationInviterUserRegisteredEntity -> return AIInviterUserRegisteredNotification(context, notificationEntity)
            is NotificationUpgradedLevelEntity -> return AIUpgradedLevelNotification(context, notificationEntity)
            is NotificationSharedMediaEntity -> return AISharedMediaNotification(context, notificationEntity)
            is NotificationSharedProfileEntity -> return AISharedProfileNotification(context, notificationEntity)
            is NotificationThankyouEntity -> return AIThankYouNotification(context, notificationEntity)
            is NotificationThankyouPoweringEntity -> return AIThankYouPoweringNotification(context, notificationEntity)
            is NotificationUserHeroEntity -> return AIUserHeroNotification(context, notificationEntity)
            is NotificationUserRoundWinnerEntity -> return AIUserRoundWinnerNotification(context, notificationEntity)
            is NotificationUserFinalistEntity -> return AIUserFinalistNotification(context, notificationEntity)
            is NotificationNewVotingContestEntity -> return AINewVotingContestNotification(context, notificationEntity)
            is NotificationNewContestParticipating -> return AINewContestNotification(context, notificationEntity)
            is NotificationStarredProfileEntity -> return AIStarredProfileNotification(context, notificationEntity)
            is NotificationMediaPowerEntity -> return AIMediaPowerNotification(context, notificationEntity)
            else -> return null
        }
    }
}
