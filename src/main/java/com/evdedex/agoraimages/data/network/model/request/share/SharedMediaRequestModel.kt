/*
 * Immutable request body holding two string ids: a shared user and a media item.
 */
package com.evdedex.agoraimages.data.network.model.request.share

data class SharedMediaRequestModel(
        val sharedUserId: String,
        val mediaId: String
)
