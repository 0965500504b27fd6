/*
 * Extends the gallery media list with a nullable lastDate, forwarding counter and medias.
 */
package com.evdedex.agoraimages.entitites.media

data class PoweredMediaDetailListEntity(
	override val counter: Int,
	override val medias: List<MediaDetailEntity>?,
	val lastDate: Long?
) : GalleryMediaDetailListEntity(counter, medias)
