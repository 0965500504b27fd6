/*
 * Pairs a purchase token and status with its optional mapped product.
 */
package com.evdedex.agoraimages.entitites.purchase

data class PurchaseVerifiedEntity(
    val purchaseToken: String,
    val product: PurchaseProductEntity?,
    val status: String
)
