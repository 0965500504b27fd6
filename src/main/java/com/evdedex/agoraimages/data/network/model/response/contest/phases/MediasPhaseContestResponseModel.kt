/*
 * Describes one contest phase and the media it holds, filled by Gson with each property read from
 * the JSON key of the same name.
 */
package com.evdedex.agoraimages.data.network.model.response.contest.phases

import com.evdedex.agoraimages.data.network.model.response.media.MediaResponseModel
import com.google.gson.annotations.SerializedName

data class MediasPhaseContestResponseModel(
    @SerializedName("contestId")
    val contestId: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("kind")
    val kind: String,

    @SerializedName("medias")
    val medias: List<MediaResponseModel>,

    @SerializedName("status")
    val status: String
)
