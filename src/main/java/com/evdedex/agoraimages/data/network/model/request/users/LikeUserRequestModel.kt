/*
 * Immutable request body naming a profile, a user and a media item.
 */
package com.evdedex.agoraimages.data.network.model.request.users

data class LikeUserRequestModel(
        val profileId: String,
        val userId: String,
        val mediaId: String
)
