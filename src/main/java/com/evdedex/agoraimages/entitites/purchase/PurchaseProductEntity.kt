/*
 * Holds a purchasable product as the app shows it, merging backend details with store price
 * fields; type defaults to the INAPP string.
 */
package com.evdedex.agoraimages.entitites.purchase

data class PurchaseProductEntity(
    val productId: String,
    val name: String,
    val imageUrl: String? = null,
    val bestSeller: Boolean = false,
    val platform: String? = "ANDROID",
    val credits: Int? = 0,
    val price: String = "",
    val currency: String = "",
    val initDate: Long? = null,
    val endDate: Long? = null,
    val type: String = ProductType.INAPP.type
)
