/*
 * Describes one credits pack for display; isPopular defaults to false.
 */
package com.evdedex.agoraimages.entitites.credits

data class CreditsPackUiModel(
    val title: String,
    val credits: Int,
    val price: String,
    val isPopular: Boolean = false
)
