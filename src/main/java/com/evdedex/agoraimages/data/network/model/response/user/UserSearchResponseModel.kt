/*
 * Holds users returned by a search; Gson fills the two properties from the "users" and
 * "totalElements" JSON keys.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import com.google.gson.annotations.SerializedName

data class UserSearchResponseModel(
	@SerializedName("users") val usersList: List<CompactProfileResponseModel>,
	@SerializedName("totalElements") val totalElements: Int
)
