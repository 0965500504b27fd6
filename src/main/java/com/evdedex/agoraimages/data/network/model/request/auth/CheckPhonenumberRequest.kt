/*
 * Pairs a request id with a code, and SerializedName fixes their JSON keys to "requestId" and
 * "code".
 */
package com.evdedex.agoraimages.data.network.model.request.auth

import com.google.gson.annotations.SerializedName

data class CheckPhonenumberRequest(

    @SerializedName("requestId")
    val requestId: String,

    @SerializedName("code")
    val code: String
)
