/*
 * Declares a city search by free text that emits a list of locations.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.location.LocationEntity

import io.reactivex.Observable

interface ICityOfResidenceRepository {
    fun getSearchCities(text: String):Observable<List<LocationEntity>>
}
