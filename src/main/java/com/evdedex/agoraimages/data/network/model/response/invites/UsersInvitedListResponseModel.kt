/*
 * One page of invited users as Gson decodes it: data holds the items, and limit, since and total
 * hold the paging counts.
 */
package com.evdedex.agoraimages.data.network.model.response.invites

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

data class UsersInvitedListResponseModel(
   @SerializedName("data") val data : List<UsersInvitedSingleItemResponseModel>,
   @SerializedName("limit") val limit : Int,
   @SerializedName("since") val since : Int,
   @SerializedName("total") val total : Int
): AgoraNetworkBaseModel()
