/*
 * Contract for translating any Throwable into an ErrorEntity.
 */
package com.evdedex.agoraimages.domain

import com.evdedex.agoraimages.entitites.ErrorEntity

interface ErrorHandler {
    fun getError(throwable: Throwable): ErrorEntity
}
