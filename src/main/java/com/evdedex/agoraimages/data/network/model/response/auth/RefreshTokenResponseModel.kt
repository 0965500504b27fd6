package com.evdedex.agoraimages.data.network.model.response.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of the token refresh and of the guest token request.
 */
class RefreshTokenResponseModel(
    @SerializedName("token") val token: String?,
    @SerializedName("expiresIn") val expiresIn: Long
) : AgoraNetworkBaseModel()
