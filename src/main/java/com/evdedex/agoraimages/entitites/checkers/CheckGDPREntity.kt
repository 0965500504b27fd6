/*
 * Holds whether an update is required and an optional link for it.
 */
package com.evdedex.agoraimages.entitites.checkers

data class CheckGDPREntity(
        val hasToUpdate: Boolean,
        val url: String? = null
)
