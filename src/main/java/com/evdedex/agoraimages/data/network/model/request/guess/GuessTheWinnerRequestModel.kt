/*
 * Groups one guess: award, chosen media, credits staked and the device id.
 */
package com.evdedex.agoraimages.data.network.model.request.guess

import com.google.gson.annotations.SerializedName

data class GuessTheWinnerRequestModel(
    @SerializedName("contestId")
    val awardId: String,
    @SerializedName("mediaId")
    val mediaId: String,
    @SerializedName("guessCredits")
    val guessCredits: Int,
    @SerializedName("deviceId")
    val deviceId: String
)
