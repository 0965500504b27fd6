/*
 * Holds a list of wall media items and an optional lastMediaId.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

data class CollectionsMediaResponseModel(
	val items: List<WallObjectMediaResponseModel>,
	val lastMediaId: String?
)
