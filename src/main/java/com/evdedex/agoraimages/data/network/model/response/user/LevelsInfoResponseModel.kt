/*
 * Gson-mapped response pairing a compact user profile with that user's current level and a list of
 * next levels, all as LevelsResponseModel values.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

data class LevelsInfoResponseModel(
    @SerializedName("user")
    val user: CompactProfileResponseModel,
    @SerializedName("nextLevels")
    val nextLevels: List<LevelsResponseModel>,
    @SerializedName("userLevel")
    val userLevel: LevelsResponseModel
) : AgoraNetworkBaseModel()
