/*
 * One drop record with identifiers, a name, image and link URLs, a status string and three Long
 * fields.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

data class DropResponseModelItem(
	val createdAt: Long,
	val dropDate: Long,
	val dropId: String,
	val dropImageUrl: String,
	val dropName: String,
	val dropUrl: String,
	val status: String,
	val updatedAt: Long
)
