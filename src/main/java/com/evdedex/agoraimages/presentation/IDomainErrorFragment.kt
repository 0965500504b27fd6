/*
 * Receives a failure described as an ErrorEntity, for screens that show domain errors.
 */
package com.evdedex.agoraimages.presentation

import com.evdedex.agoraimages.entitites.ErrorEntity

interface IDomainErrorFragment {
    fun onDomainError(errorEntity: ErrorEntity)
}
