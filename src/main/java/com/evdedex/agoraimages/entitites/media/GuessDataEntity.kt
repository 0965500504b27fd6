/*
 * Parcelable guess state: two flags that default to false, plus a nullable id of the awarded
 * media.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuessDataEntity(
    val isMediaGuessed:Boolean = false,
    val isAwardGuessed: Boolean =false,
    val awardGuessedMediaId: String? = null
):Parcelable
