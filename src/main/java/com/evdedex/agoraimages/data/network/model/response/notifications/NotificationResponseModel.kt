/*
 * Pairs a notification message with its sender's compact profile and a following flag.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationResponseModel(
        val following: Boolean,
        val message: NotificationMessageResponseModel,
        val senderUserCompact: NotificationSenderUserResponseModel
)
