/*
 * Phase states, each status string equal to its constant's name.
 */
package com.evdedex.agoraimages.entitites.contest

enum class ContestPhaseStatus(val status: String) {
        PENDING("PENDING"),
        ACTIVE("ACTIVE"),
        FINISHED("FINISHED"),
}
