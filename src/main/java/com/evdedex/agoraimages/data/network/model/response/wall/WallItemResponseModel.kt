/*
 * Pairs a type string with a wall object; `object` needs backticks because it is a Kotlin keyword.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

data class WallItemResponseModel(
	val type: String,
	val `object` : WallObjectResponseModel
)
