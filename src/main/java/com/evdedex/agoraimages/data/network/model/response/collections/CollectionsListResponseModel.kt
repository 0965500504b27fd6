/*
 * Pairs a list of collection items with a separate totalElements count.
 */
package com.evdedex.agoraimages.data.network.model.response.collections

data class CollectionsListResponseModel(val data: List<CollectionResponseModelItem>, val totalElements: Int)
