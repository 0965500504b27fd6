/*
 * Holds three nullable image variant strings and is Parcelable, so it can travel in Android
 * bundles.
 */
package com.evdedex.agoraimages.data.network.model.response.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaImagesResponseModel(
    val thumbnail: String?,
    val high: String?,
    val standard: String?
): Parcelable
