package com.evdedex.agoraimages.presentation

import com.evdedex.agoraimages.entitites.ErrorEntity

interface IDomainErrorFragment {
    /**
     * The entity may be null, so implementations must handle a missing error.
     */
    fun onDomainError(errorEntity: ErrorEntity?)
}
