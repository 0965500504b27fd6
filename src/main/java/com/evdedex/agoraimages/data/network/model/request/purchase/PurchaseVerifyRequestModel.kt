/*
 * Purchase details for verification, where only orderId may be null and every other field must be
 * present.
 */
package com.evdedex.agoraimages.data.network.model.request.purchase

data class PurchaseVerifyRequestModel (
    val orderId: String?,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
)
