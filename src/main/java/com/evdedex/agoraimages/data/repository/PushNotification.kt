/*
 * Holds the fields parsed from one push payload. mediaId, notificationImage, outgoingStatus and
 * userId stay mutable after construction.
 */
package com.evdedex.agoraimages.data.repository

class PushNotification(
        val username: String,
        var mediaId: String?,
        val url: String?,
        val kind: String,
        val stars: Int,
        val level: String,
        var notificationImage: String = "",
        var outgoingStatus: String = "",
        val profileImage: String,
        var userId: String
)
