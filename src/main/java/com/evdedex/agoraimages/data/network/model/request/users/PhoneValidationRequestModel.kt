/*
 * Request body wrapping a single non-null phone number string.
 */
package com.evdedex.agoraimages.data.network.model.request.users

data class PhoneValidationRequestModel (val phone: String)
