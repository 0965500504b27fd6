package com.evdedex.agoraimages.entitites.location

/**
 * A place: from the device's location through the geocoder, or from a places search.
 */
class LocationEntity {
    var description: String? = null
    var title: String? = null
    var subtitle: String? = null
    var street: String? = null
    var city: String? = null
    var postCode: String? = null
    var country: String? = null
    var countryCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
