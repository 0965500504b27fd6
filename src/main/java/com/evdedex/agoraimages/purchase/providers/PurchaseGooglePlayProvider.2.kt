package com.evdedex.agoraimages.purchase.providers

import com.evdedex.agoraimages.purchase.AIPurchase
import com.android.billingclient.api.Purchase

/**
 * Field order must match the AIPurchase constructor parameters.
 */
fun Purchase.toAIPurchase(): AIPurchase {
    return AIPurchase(orderId, packageName, products, purchaseTime, 1, purchaseToken, isAutoRenewing, isAcknowledged, quantity)
}
