/*
 * Notification subclass that carries the stars still needed and the name of the next level.
 */
package com.evdedex.agoraimages.utils

class AgoraStarsToLevelUpNotification(stars: Int, level: String) : AgoraNotification() {
    val stars = stars
    val level = level
}
