/*
 * Declares subscription and in-app purchasing: listing offerings, buying them, reading the current
 * subscription and verifying in-app purchases, all reported through registered handlers.
 * Subscription purchases take RevenueCat PurchaseParams, while in-app purchases take a
 * PurchaseProductEntity.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.purchase.AIPurchase
import com.revenuecat.purchases.PurchaseParams

interface IPurchaseInteractor: IBaseInteractor {
    fun getSubscriptions()
    fun onSuccessGetSubscriptions(onSuccess: (subscriptions: List<SubscriptionPurchase>) -> Unit)
    fun onErrorGetSubscriptions(onError: () -> Unit)
    fun purchaseSubscription(purchaseParams: PurchaseParams)
    fun onSuccessPurchaseSubscription(onSuccess: () -> Unit)
    fun onErrorPurchaseSubscription(onError: () -> Unit)
    /**
     * verifyNotConsumedPurchases has no result handler of its own in this contract.
     */
    fun verifyNotConsumedPurchases()
    fun getCurrentSubscription()
    /**
     * The current subscription is reported as a plain String.
     */
    fun onSuccessGetCurrentSubscription(onSuccess: (currentSubscription: String) -> Unit)
    fun onErrorGetCurrentSubscription(onError: () -> Unit)
    fun getInAppProducts()
    fun onSuccessGetInAppProducts(onSuccess: (inAppProducts: List<PurchaseProductEntity>) -> Unit)
    fun onErrorGetInAppProducts(onError: () -> Unit)
    fun purchaseInAppProduct(productEntity: PurchaseProductEntity)
    /**
     * A successful in-app purchase yields an AIPurchase, the same type verifyInappPurchase
     * accepts, so the result can be passed straight into verification.
     */
    fun onSuccessPurchaseInAppProduct(onSuccess: (purchase: AIPurchase) -> Unit)
    fun onErrorPurchaseInAppProduct(onError: () -> Unit)
    fun verifyInappPurchase(purchase: AIPurchase)
    fun onSuccessVerifyInAppPurchase(onSuccess: (purchaseMetadata: PurchaseVerifiedEntity) -> Unit)
    fun onErrorVerifyInAppPurchase(onError: () -> Unit)
}
