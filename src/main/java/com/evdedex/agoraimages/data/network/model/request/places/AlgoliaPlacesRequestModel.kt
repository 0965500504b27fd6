/*
 * Places search request in which the query, language and even hitsPerPage are all strings.
 */
package com.evdedex.agoraimages.data.network.model.request.places

data class AlgoliaPlacesRequestModel(
    val query: String,
    val hitsPerPage: String,
    val language: String,
)
