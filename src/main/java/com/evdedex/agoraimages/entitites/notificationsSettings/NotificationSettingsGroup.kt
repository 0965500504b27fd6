/*
 * Maps the three notification settings groups to their lowercase string identifiers.
 */
package com.evdedex.agoraimages.entitites.notificationsSettings

enum class NotificationSettingsGroup(val group: String) {
    YOU("you"),
    CONTEST("contest"),
    BLOG("blog"),
}
