/*
 * Carries one product's fields from a purchase response; initDate and endDate are nullable, so
 * either may be absent.
 */
package com.evdedex.agoraimages.data.network.model.response.purchase

data class PurchaseProductResponseModel(
    val productId: String,
    val name: String,
    val imageUrl : String,
    val bestSeller: Boolean,
    val platform: String,
    val credits: Int,
    val initDate: Long?,
    val endDate: Long?
)
