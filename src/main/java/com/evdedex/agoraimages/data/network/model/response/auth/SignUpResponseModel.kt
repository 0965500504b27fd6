package com.evdedex.agoraimages.data.network.model.response.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of the sign-up: the new user's session.
 */
class SignUpResponseModel(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("expiresIn") val expiresIn: Long?,
    @SerializedName("userId") val userId: String?
) : AgoraNetworkBaseModel()
