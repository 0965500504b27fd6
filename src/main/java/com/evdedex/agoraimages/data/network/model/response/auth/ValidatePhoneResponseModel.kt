/*
 * Holds the single non-null request id string that a phone-validation response carries.
 */
package com.evdedex.agoraimages.data.network.model.response.auth

data class ValidatePhoneResponseModel(
    val requestId: String
)
