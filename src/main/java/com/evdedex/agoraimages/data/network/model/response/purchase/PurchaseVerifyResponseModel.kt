/*
 * Pairs a purchase token and status string with a product that may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.purchase

data class PurchaseVerifyResponseModel(
    val purchaseToken: String,
    val status: String,
    val product: PurchaseProductResponseModel?
)
