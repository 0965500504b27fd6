/*
 * Carries the metadata returned for an uploaded media item, covering location, pixel dimensions,
 * author and owner ids, counters, title, tags and status. Every field is nullable, so each
 * consumer must handle a value being absent.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class MediaUploadInfoResponseModel(
    val type: String?,
    val authorId: String?,
    val city: String?,
    val continent: String?,
    val country: String?,
    val countryCode: String?,
    val createdAt: Long?,
    val height: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val locationDescription: String?,
    val mediaId: String?,
    val ownerId: String?,
    val platform: String?,
    val postCode: String?,
    val stars: Long?,
    val status: String?,
    val street: String?,
    val timesSeen: Int?,
    val title: String?,
    val userTags: String?,
    val width: Int?
)
