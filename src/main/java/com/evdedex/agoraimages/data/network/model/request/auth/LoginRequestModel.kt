package com.evdedex.agoraimages.data.network.model.request.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Body of the email and password login.
 */
class LoginRequestModel(
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?
) : AgoraNetworkBaseModel()
