/*
 * Open base that pairs a counter with a nullable media list, which subclasses override.
 */
package com.evdedex.agoraimages.entitites.media

open class GalleryMediaDetailListEntity(
    open val counter:Int,
    open val medias: List<MediaDetailEntity>?
)
