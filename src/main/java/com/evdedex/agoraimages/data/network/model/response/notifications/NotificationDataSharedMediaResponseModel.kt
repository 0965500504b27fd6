/*
 * Shared-media notification payload; its three nullable fields need null checks before use.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataSharedMediaResponseModel(
    val stars: Int?,
    val mediaUrl: String?,
    val mediaId: String?
): BaseNotificationDataResponseModel
