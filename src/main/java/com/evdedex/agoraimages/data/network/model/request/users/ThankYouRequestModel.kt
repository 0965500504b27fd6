/*
 * Thank-you request body in which every field is required except the media URL and media id.
 */
package com.evdedex.agoraimages.data.network.model.request.users

data class ThankYouRequestModel(
    val userMessageId: String,
    val userIdFrom: String,
    val userIdTo: String,
    val entityId: String,
    val kind: String,
    val mediaUrl: String?,
    val mediaId: String?
)
