/*
 * Turns a device Location into a LocationEntity by reverse geocoding with the default locale and
 * keeping only the first address the Geocoder returns. It returns null when the result list is
 * null or empty, or when the lookup throws IOException. Coordinates are copied straight from the
 * Location, not from the address.
 */
package com.evdedex.agoraimages.utils.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.evdedex.agoraimages.entitites.location.LocationEntity
import com.evdedex.agoraimages.utils.TextUtils
import java.io.IOException
import java.util.Locale

object GeocoderUtils {

    fun getLocationFromDeviceLocation(context: Context, location: Location): LocationEntity? {
        val locationEntity: LocationEntity?
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val address: Address = addresses?.firstOrNull() ?: return null

            locationEntity = LocationEntity().apply {
                city = address.locality

                latitude = location.latitude
                longitude = location.longitude
                countryCode = address.countryCode
                country = address.countryName
                street = "${address.thoroughfare}, ${address.subThoroughfare}"
                // city and country here are the entity fields assigned just above, so they must be
                // set before this line. When the shared check on them passes, the description is
                // "city, country"; otherwise it falls back to the first address line.
                description = if (TextUtils.isNotEmpty(city, country)) {
                    "$city, $country"
                } else address.getAddressLine(0)
            }
        } catch (ex: IOException) {
            return null
        }

        return locationEntity
    }
}
