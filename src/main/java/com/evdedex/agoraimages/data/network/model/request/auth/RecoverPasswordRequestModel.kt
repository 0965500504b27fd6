package com.evdedex.agoraimages.data.network.model.request.auth

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Body of the password recovery request.
 */
class RecoverPasswordRequestModel(@SerializedName("email") val email: String) : AgoraNetworkBaseModel()
