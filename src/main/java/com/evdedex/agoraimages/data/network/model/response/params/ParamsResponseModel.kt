package com.evdedex.agoraimages.data.network.model.response.params

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

/**
 * One parameter as the params endpoints return it.
 */
class ParamsResponseModel(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String
) : AgoraNetworkBaseModel()
