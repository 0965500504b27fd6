/*
 * Holds optional, mutable contest and media identifiers plus a phase kind, made Parcelable by
 * Parcelize.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomMediaData(
    var contestId: String? = null,
    var contestName: String? = null,
    var contestPhaseKind: CustomMediaDataContestPhase? = null,
    var mediaId: String? = null,
) : Parcelable
