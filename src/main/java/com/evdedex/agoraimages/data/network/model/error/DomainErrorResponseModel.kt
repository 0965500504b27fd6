/*
 * Holds an error body: a numeric error code, a text status code and a message.
 */
package com.evdedex.agoraimages.data.network.model.error

data class DomainErrorResponseModel(
    val errorCode: Int,
    val statusCode: String,
    val message: String
)
