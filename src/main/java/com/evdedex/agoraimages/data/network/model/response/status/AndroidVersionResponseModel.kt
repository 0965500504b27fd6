/*
 * Version-check result that Gson fills from the JSON keys mandatory, version and status, built on
 * AgoraNetworkBaseModel.
 */
package com.evdedex.agoraimages.data.network.model.response.status

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class AndroidVersionResponseModel(
    @SerializedName("mandatory") val mandatory: Boolean,
    @SerializedName("version") val version: String,
    @SerializedName("status") val status: String
) : AgoraNetworkBaseModel()
