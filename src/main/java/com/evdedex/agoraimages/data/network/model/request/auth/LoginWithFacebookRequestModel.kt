package com.evdedex.agoraimages.data.network.model.request.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Body of the Facebook login. A null value is left out of the JSON.
 */
class LoginWithFacebookRequestModel(
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("facebookId") var facebookId: String? = null,
    @SerializedName("email") var email: String? = null
) : AgoraNetworkBaseModel()
