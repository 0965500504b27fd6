/*
 * GDPR check result with a hasToUpdate flag and an optional nested Version whose url may also be
 * absent; when built in Kotlin, both default to null.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import com.google.gson.annotations.SerializedName

data class CheckGDPRResponseModel(
    @SerializedName("hasToUpdate") val hasToUpdate: Boolean,
    @SerializedName("version") val version: Version? = null
) {
    data class Version(
        @SerializedName("createdAt") val createdAt: Long,
        @SerializedName("url") val url: String? = null,
        @SerializedName("version") val version: String
    )
}
