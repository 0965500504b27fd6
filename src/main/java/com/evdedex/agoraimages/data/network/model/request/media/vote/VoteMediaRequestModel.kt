/*
 * Holds the phase, media and device identifiers sent with a media vote.
 */
package com.evdedex.agoraimages.data.network.model.request.media.vote

data class VoteMediaRequestModel(
    val phaseId: Any,
    val mediaId: String,
    val deviceId: String
)
