/*
 * Pairs the two countdown sizes with their attribute string values.
 */
package com.evdedex.agoraimages.customviews.countdown

enum class TimerSize(val value: String) {
    SMALL("small"),
    BIG("big")
}
