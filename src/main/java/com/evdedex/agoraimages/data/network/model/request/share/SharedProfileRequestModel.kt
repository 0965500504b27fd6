/*
 * Immutable request body holding two string ids: a shared user and a profile.
 */
package com.evdedex.agoraimages.data.network.model.request.share

data class SharedProfileRequestModel(
    val sharedUserId: String,
    val profileId: String
)
