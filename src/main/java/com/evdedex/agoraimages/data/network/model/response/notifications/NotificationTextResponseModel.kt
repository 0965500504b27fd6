/*
 * Holds a notification text in English and Spanish, either possibly null.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationTextResponseModel(
        val en: String?,
        val es: String?
)
