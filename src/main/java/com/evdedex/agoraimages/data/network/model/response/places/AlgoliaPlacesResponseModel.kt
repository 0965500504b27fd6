/*
 * Describes the JSON body of a places search as Kotlin types that Gson fills by matching the key
 * in each SerializedName annotation. A response carries the echoed query, a hit count and the list
 * of hits. Each hit nests a Geoloc holding its latitude and longitude.
 */
package com.evdedex.agoraimages.data.network.model.response.places

import com.google.gson.annotations.SerializedName

data class AlgoliaPlacesResponseModel(
    @SerializedName("hits")
    val hits: List<Hit>,
    @SerializedName("nbHits")
    val nbHits: Int,
    @SerializedName("query")
    val query: String
) {
    /**
     * Most address parts arrive as lists of strings rather than single values; country and country
     * code are single strings. Only city and postcode are typed as nullable.
     */
    data class Hit(
        @SerializedName("administrative")
        val administrative: List<String>,
        @SerializedName("city")
        val city: List<String>?,
        @SerializedName("country")
        val country: String,
        @SerializedName("country_code")
        val countryCode: String,
        @SerializedName("county")
        val county: List<String>,
        @SerializedName("_geoloc")
        val geoloc: Geoloc,
        @SerializedName("objectID")
        val objectID: String,
        @SerializedName("postcode")
        val postcode: List<String>?,
        @SerializedName("locale_names")
        val localeNames: List<String>,
        @SerializedName("is_city")
        val isCity: Boolean,
        @SerializedName("is_country")
        val isCountry: Boolean,
        @SerializedName("is_highway")
        val isHighway: Boolean,
        @SerializedName("is_popular")
        val isPopular: Boolean,
        @SerializedName("is_suburb")
        val isSuburb: Boolean
    ) {
        /**
         * Coordinates are plain doubles; a hit reaches callers only as part of a Hit.
         */
        data class Geoloc(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lng")
            val lng: Double
        )
    }
}
