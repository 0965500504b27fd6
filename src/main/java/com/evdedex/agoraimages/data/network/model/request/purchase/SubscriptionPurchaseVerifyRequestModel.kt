/*
 * Subscription verification payload of four non-null strings: user, subscription, package and
 * purchase token.
 */
package com.evdedex.agoraimages.data.network.model.request.purchase

data class SubscriptionPurchaseVerifyRequestModel(
    val userId: String,
    val subscriptionId: String,
    val packageName: String,
    val purchaseToken: String,
)
