/*
 * Gathers signup fields for JSON serialisation. SerializedName maps userName to the key
 * "username", and every other key matches its field name.
 */
package com.evdedex.agoraimages.data.network.model.request.auth

import com.evdedex.agoraimages.data.network.model.response.user.SocialNetworksModel
import com.google.gson.annotations.SerializedName

/**
 * Only userName and email must be given. platform defaults to "ANDROID", and every other field
 * defaults to null, so passing just a name and email leaves the rest null. socialNetworks is the
 * only var, so it can be set after construction.
 */
data class SignupRequestModel(
    @SerializedName("username")
    val userName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("acceptTerms")
    val acceptTerms: Boolean? = null,
    @SerializedName("acceptMarketing")
    val acceptMarketing: Boolean? = null,
    @SerializedName("referralToken")
    val referralToken: String? = null,
    @SerializedName("platform")
    val platform: String = "ANDROID",
    @SerializedName("facebookId")
    val facebookId: String? = null,
    @SerializedName("googleAuthToken")
    val googleAuthToken: String? = null,
    @SerializedName("socialNetworks")
    var socialNetworks: SocialNetworksModel? = null,
)
