/*
 * Counts of hearts, credits and thankYou, each zero when not supplied.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationRewards(
    val hearts: Int = 0,
    val credits: Int = 0,
    val thankYou: Int = 0
)
