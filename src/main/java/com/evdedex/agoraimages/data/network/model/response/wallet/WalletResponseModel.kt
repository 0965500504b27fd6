/*
 * Maps a wallet JSON object onto Kotlin fields through Gson; the JSON keys coins and
 * lastFreeCreditDate fill the differently named coin and nextFreeCreditAt.
 */
package com.evdedex.agoraimages.data.network.model.response.wallet

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

data class WalletResponseModel(
        @SerializedName("walletId") val walletId: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("coins") val coin: Int,
        @SerializedName("lastFreeCreditDate") val nextFreeCreditAt: Long
) : AgoraNetworkBaseModel()
