/*
 * Holds contest round label texts.
 */
package com.evdedex.agoraimages.analytics.constants

object ContestRoundType {
    /**
     * This is a format pattern: String.format(ROUND_X, 2) gives "ROUND 2".
     */
    const val ROUND_X = "ROUND %s"
    const val FINALS = "FINALS"
}
