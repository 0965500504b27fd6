/*
 * Describes one product that can be sold, by id, title, display price and currency code.
 */
package com.evdedex.agoraimages.purchase

data class AIPurchaseProductItem(
    val productId: String,
    val title: String,
    val price: String,
    val priceCurrencyCode: String
)
