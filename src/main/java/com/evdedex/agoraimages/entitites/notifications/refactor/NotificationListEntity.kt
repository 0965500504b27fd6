/*
 * Pairs one batch of NotificationEntity values with an optional lastKey string.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationListEntity(val notifications: List<NotificationEntity>, val lastKey: String?)
