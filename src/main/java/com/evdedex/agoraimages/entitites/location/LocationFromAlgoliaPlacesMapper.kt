/*
 * Turns each place hit in a search response into a LocationEntity and keeps the response order. It
 * fills coordinates and country, with the country code upper-cased. City and street are filled
 * only for city or highway hits. Display strings come from the first locale name plus either the
 * first city or the first administrative name, and then the description reads back the city and
 * title already set on the entity.
 */
package com.evdedex.agoraimages.entitites.location

import com.evdedex.agoraimages.data.network.model.response.places.AlgoliaPlacesResponseModel
import com.evdedex.agoraimages.utils.TextUtils
import java.util.Locale

class LocationFromAlgoliaPlacesMapper {

    fun getLocationsFromModel(model: AlgoliaPlacesResponseModel): List<LocationEntity> {
        val result = ArrayList<LocationEntity>()
        for (hit in model.hits) {
            val entity = LocationEntity()
            entity.country = hit.country
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            entity.countryCode = hit.countryCode.toUpperCase(Locale.ROOT)
            entity.latitude = hit.geoloc.lat
            entity.longitude = hit.geoloc.lng

            // Only an unambiguous postcode is kept, so a hit with two or more postcodes leaves
            // postCode unset.
            if (!hit.postcode.isNullOrEmpty() && (hit.postcode.size == 1)) {
                entity.postCode = hit.postcode[0]
            }
            if (hit.isCity) {
                entity.city = hit.localeNames[0]
            }
            if (hit.isHighway) {
                entity.street = hit.localeNames[0]
            }
            // The title always comes from the first locale name, whatever the hit type.
            entity.title = hit.localeNames[0]
            // The subtitle uses the first city when the city list has entries, for example
            // ["Lyon"] and France give "Lyon, France"; otherwise it falls back to the first
            // administrative name.
            entity.subtitle = if (hit.city == null || hit.city.isEmpty()) {
                hit.administrative[0] + ", " + hit.country
            } else {
                if (hit.city.isNotEmpty()) {
                    hit.city[0] + ", " + hit.country
                } else {
                    hit.administrative[0] + ", " + hit.country
                }
            }

            // This relies on city having been set above, which happens only for city hits; other
            // hits fall back to the title.
            entity.description = if (TextUtils.isNotEmpty(entity.city)) {
                "${entity.city}, ${entity.country} "
            } else {
                "${entity.title}, ${entity.country} "
            }

            result.add(entity)
        }
        return result
    }

}
