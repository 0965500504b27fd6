/*
 * Bundles a list of wall items with three nullable position fields.
 */
package com.evdedex.agoraimages.entitites.wall

data class WallItemListEntity(
    val items: List<WallItem>,
    val lastMediaId: String?,
    val lastUpdatedCard: Long?,
    val page: Int?
)
