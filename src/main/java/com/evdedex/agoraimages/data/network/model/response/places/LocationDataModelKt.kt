/*
 * Maps a LocationDataModel to a new LocationEntity by copying its coordinates and address fields
 * across; continent is not copied.
 */
@file:JvmName("LocationDataModelKt")

package com.evdedex.agoraimages.data.network.model.response.places

import com.evdedex.agoraimages.entitites.location.LocationEntity

fun LocationDataModel.toEntity() = LocationEntity().also {
    it.latitude = latitude
    it.longitude = longitude
    it.city = city
    it.country = country
    it.countryCode = countryCode
    it.postCode = postCode
    it.street = street
}
