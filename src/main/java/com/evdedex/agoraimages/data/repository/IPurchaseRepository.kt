/*
 * Declares in-app product and subscription listing, purchasing, and verifying and consuming in-app
 * purchases. Subscriptions are bought with RevenueCat PurchaseParams, while in-app products are
 * bought with a PurchaseProductEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.purchase.PurchaseVerifyRequestModel
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.purchase.AIPurchase
import com.revenuecat.purchases.PurchaseParams

import io.reactivex.Observable

interface IPurchaseRepository {
    fun getInAppProducts(): Observable<List<PurchaseProductEntity>>
    fun getSubscriptionsProducts(): Observable<List<SubscriptionPurchase>>
    fun purchaseProduct(productEntity: PurchaseProductEntity): Observable<AIPurchase>
    fun purchaseSubscription(purchaseParams: PurchaseParams): Observable<Any>
    fun getCurrentSubscription(): Observable<String>
    /**
     * Returns purchases that have not yet been consumed, which can then be verified and consumed.
     */
    fun getNotConsumedInappPurchases(): Observable<List<AIPurchase>>
    fun verifyInappPurchase(requestModel: PurchaseVerifyRequestModel): Observable<PurchaseVerifiedEntity>
    /**
     * Returns nothing, so callers get no completion or error signal from this call.
     */
    fun consumeInappPurchase(purchaseToken: String)
}
