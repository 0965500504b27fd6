/*
 * Carries an error's type and message, and either one may be null.
 */
package com.evdedex.agoraimages.data.network.model.error

data class ErrorResponseModel(
    val errorType: String?,
    val errorMessage: String?
)
