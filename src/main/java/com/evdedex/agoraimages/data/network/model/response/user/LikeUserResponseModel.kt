/*
 * Holds a profile's starred flag and the Long time it was starred.
 */
package com.evdedex.agoraimages.data.network.model.response.user

data class LikeUserResponseModel(
    val profileId: String,
    val isStarred: Boolean,
    val starredDate: Long
)
