/*
 * Compact sender profile attached to a notification; every field is nullable, so consumers must
 * handle absent values.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationSenderUserResponseModel(
        val userId: String?,
        val stars: Long?,
        val username: String?,
        val level: Int?,
        val name: String?,
        val profileImage: String?,
        val isPremium: Boolean?,
        val isVerified: Boolean?
)
