/*
 * One invited user in a list reply, filled by Gson from the id, profileImage, username and coins
 * keys; it is not Parcelable.
 */
package com.evdedex.agoraimages.data.network.model.response.invites

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class UsersInvitedSingleItemResponseModel(
   @SerializedName("id") val id : String,
   @SerializedName("profileImage") val profileImage : String,
   @SerializedName("username") val username : String,
   @SerializedName("coins") val coins : Int
): AgoraNetworkBaseModel()
