/*
 * Abstracts a store backend for products, subscriptions, purchases and unconsumed purchases, each
 * delivered through an RxJava emitter the caller passes in. Consumption takes either a token or a
 * whole purchase, the latter with a plain callback instead of an emitter.
 */
package com.evdedex.agoraimages.purchase

import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import io.reactivex.ObservableEmitter

interface IPurchaseProvider {
    fun init()
    fun getPurchaseProducts(emitter: ObservableEmitter<List<AIPurchaseProductItem>>)
    fun getSubscriptions(emitter: ObservableEmitter<List<AIPurchaseProductItem>>)
    fun purchaseProduct(
        emitter: ObservableEmitter<AIPurchase>,
        product : PurchaseProductEntity
    )

    fun consumeItem(purchaseToken: String)
    fun getNotConsumedInappPurchases(emitter: ObservableEmitter<List<AIPurchase>>)
    fun fetchCurrentSubscrpition(emitter: ObservableEmitter<List<AIPurchase>>)
    fun consumeSubscription(purchase: AIPurchase, func: () -> Unit)
}
