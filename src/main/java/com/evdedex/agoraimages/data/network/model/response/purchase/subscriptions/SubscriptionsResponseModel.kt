/*
 * Carries one subscription's fields from a response, including credits, a best-seller flag and
 * platform; initDate and endDate may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.purchase.subscriptions

data class SubscriptionsResponseModel(
    val subscriptionId: String,
    val name: String,
    val credits: Int,
    val imageUrl : String,
    val bestSeller: Boolean,
    val platform: String,
    val initDate: Long?,
    val endDate: Long?
)
