/*
 * Declares a city search by text with separate result and error callbacks.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.location.LocationEntity

interface ICityOfResidenceInteractor {

    fun searchCities(text: String)
    fun searchCitiesResult(onSuccess: (List<LocationEntity>) -> Unit)
    fun onSearchCitiesError(onError: (Throwable) -> Unit)
}
