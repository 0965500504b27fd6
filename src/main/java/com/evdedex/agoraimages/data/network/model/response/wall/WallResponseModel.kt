/*
 * Carries a list of wall items plus last-card and last-media markers that may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

data class WallResponseModel(
    val items: List<WallItemResponseModel>,
    val lastUpdatedCard: Long? = null,
    val lastMediaId: String?
)
