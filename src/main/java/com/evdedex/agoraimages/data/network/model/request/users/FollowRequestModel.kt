/*
 * Follow request body whose two nullable, mutable ids Gson writes under fixed JSON keys, whatever
 * the properties are named.
 */
package com.evdedex.agoraimages.data.network.model.request.users

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class FollowRequestModel(
    @SerializedName(value = "userId")
    var userId: String? = null,
    @SerializedName(value = "followId")
    var followId: String? = null
) : AgoraNetworkBaseModel()
