/*
 * Maps strings to media type constants through a prebuilt lookup, returning null for any unknown
 * string.
 */
package com.evdedex.agoraimages.entitites.media

enum class MediaType(val value: String) {
	IMAGE("IMAGE"),
	VIDEO("VIDEO");
	
	companion object {
		private val lookup: Map<String, MediaType> = values().associateBy { it.value }
		
		fun fromValue(value: String): MediaType? = lookup[value]
	}
}
