/*
 * Maps a LocationEntity to the network-layer data model field by field.
 */
package com.evdedex.agoraimages.entitites.location

import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel
import java.util.Locale

/**
 * A null countryCode stays null through the safe call; otherwise it is upper-cased with
 * Locale.ROOT.
 */
fun LocationEntity.toDataModel(): LocationDataModel{
    return LocationDataModel(
        postCode = this.postCode,
        latitude = this.latitude,
        longitude = this.longitude,
        countryCode = this.countryCode?.toUpperCase(Locale.ROOT),
        country = this.country,
        city = this.city,
        street = this.street
    )
}
