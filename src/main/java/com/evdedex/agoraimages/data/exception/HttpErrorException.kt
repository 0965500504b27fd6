/*
 * Carries the HTTP status code when no domain error could be parsed.
 */
package com.evdedex.agoraimages.data.exception

class HttpErrorException(val code: Int) : Exception()
