package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.places.AlgoliaPlacesRequestModel
import com.evdedex.agoraimages.entitites.location.LocationEntity
import com.evdedex.agoraimages.entitites.location.LocationFromAlgoliaPlacesMapper
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class CityOfResidenceRepository(
    val gateway: AgoraReactiveRetrofitGateway
): ICityOfResidenceRepository {
    /**
     * Returns a list of city under the search model
     *
     * @param text is the name of location we want to find
     * @return Observable of LocationEntity
     */
    override fun getSearchCities(text: String): Observable<List<LocationEntity>> {
        val model =
            AlgoliaPlacesRequestModel(text, "5", "en")

        // There is no error fallback, so a failed search reaches the subscriber as an error. Each
        // response becomes one list.
        return gateway.getLocations(model)
            .map { LocationFromAlgoliaPlacesMapper().getLocationsFromModel(it) }
    }
}
