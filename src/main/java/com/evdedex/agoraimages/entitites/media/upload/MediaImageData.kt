/*
 * Holds an image's width and height plus its size as a Long.
 */
package com.evdedex.agoraimages.entitites.media.upload

data class MediaImageData(val width: Int, val height: Int, val size: Long)
