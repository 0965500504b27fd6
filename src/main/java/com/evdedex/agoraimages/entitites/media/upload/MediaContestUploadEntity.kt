/*
 * Pairs contest media details with a remaining coin count as one Parcelable value.
 */
package com.evdedex.agoraimages.entitites.media.upload

import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaContestUploadEntity(val media: MediaDetailEntity, val remainingCoins: Int) : Parcelable
