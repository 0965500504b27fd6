/*
 * Gson fills this response model for a guess-the-winner call, and the JSON key contestId lands in
 * the property named awardId.
 */
package com.evdedex.agoraimages.data.network.model.response.contest.guess

import com.google.gson.annotations.SerializedName

data class GuessTheWinnerResponseModel(

    @SerializedName("contestId")
    val awardId: String,
    @SerializedName("mediaId")
    val mediaId: String,
    @SerializedName("guessCredits")
    val guessCredits: Int,
    @SerializedName("deviceId")
    val deviceId: String

)
