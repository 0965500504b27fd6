/*
 * Parcelable pair of non-null title and description strings, written by Parcelize.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaDescription(
    val title:String,
    val description:String
):Parcelable
