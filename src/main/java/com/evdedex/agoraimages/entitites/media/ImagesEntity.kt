package com.evdedex.agoraimages.entitites.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The URLs of one image in its sizes, and the local file it came from when it was just picked.
 */
@Parcelize
class ImagesEntity(
    var thumbnail: String? = null,
    var standardResolution: String? = null,
    var highResolution: String? = null,
    var localPath: String? = null
) : Parcelable
