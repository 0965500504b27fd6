package com.evdedex.agoraimages.data.network.model.response.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of the email, Facebook and Google logins. success arrives as text ("true"/"false").
 */
class LoginResponseModel(
    @SerializedName("success") val success: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("expiresIn") val expiresIn: Long,
    @SerializedName("userId") val userId: String?
) : AgoraNetworkBaseModel()
