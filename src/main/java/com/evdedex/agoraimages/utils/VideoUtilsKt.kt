/*
 * Integer keys that VideoUtils passes to extractMetadata when reading a video's metadata.
 */
@file:JvmName("VideoUtilsKt")

package com.evdedex.agoraimages.utils

val METADATA_KEY_DURATION: Int = 9

val METADATA_KEY_VIDEO_WIDTH = 18
val METADATA_KEY_VIDEO_HEIGHT = 19
val METADATA_KEY_VIDEO_ROTATION = 24

val METADATA_KEY_VIDEO_FRAME_COUNT = 32
