/*
 * Holds one purchase record with its product ids, time, state and token, plus optional renewal,
 * acknowledgement and quantity fields.
 */
package com.evdedex.agoraimages.purchase

data class AIPurchase(
    val orderId: String?,
    val packageName: String,
    val productId : List<String>,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val autoRenewing : Boolean? = null,
    val acknowledged : Boolean? = null,
    val quantity : Int? = null
)
