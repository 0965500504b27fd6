/*
 * Turns an HTTP error body into an exception. When the body's errorMessage field holds nested
 * JSON, the result is an AgoraDomainException. A blank body, a blank errorMessage or any parse
 * failure gives HttpErrorException carrying the status code.
 */
package com.evdedex.agoraimages.data.exception

import com.evdedex.agoraimages.data.network.model.error.DomainErrorResponseModel
import com.evdedex.agoraimages.data.network.model.error.ErrorResponseModel
import com.google.gson.Gson

class ExceptionFactory {

    fun parseError(errorBody: String?, httpCode: Int): Exception {
        return if (errorBody.isNullOrBlank()) {
            HttpErrorException(httpCode)
        } else {
            try {
                val parsedErrorModel = Gson().fromJson(errorBody, ErrorResponseModel::class.java)
                return if (parsedErrorModel.errorMessage.isNullOrBlank()) {
                    HttpErrorException(httpCode)
                } else {
                    // Runs inside the try, so malformed nested JSON also falls back to
                    // HttpErrorException(httpCode).
                    returnDomainException(parsedErrorModel.errorMessage!!)
                }
            } catch (e: Exception) {
                HttpErrorException(httpCode)
            }
        }
    }

    // The error message itself is a JSON document holding the domain error code and message
    private fun returnDomainException(errorMessage: String): AgoraDomainException {
        val errorResponse = Gson().fromJson(errorMessage, DomainErrorResponseModel::class.java)
        return AgoraDomainException(errorResponse.errorCode, errorResponse.message)
    }

}
