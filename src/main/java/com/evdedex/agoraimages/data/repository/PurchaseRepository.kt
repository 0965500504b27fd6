/*
 * Wraps three purchase sources as Rx Observables: a PurchaseManager for in-app products and
 * purchases, the shared RevenueCat Purchases instance for subscriptions, and the backend gateway
 * for product lists and purchase verification. Callback APIs are wrapped with Observable.create,
 * so no work starts until subscription, and every new subscription starts it again. In-app
 * products from the store and from the backend are zipped and joined by productId. Calls through
 * PurchaseManager run init first and query only from its service-started callback.
 */
package com.evdedex.agoraimages.data.repository

import android.util.Log
import com.evdedex.agoraimages.data.network.model.request.purchase.PurchaseVerifyRequestModel
import com.evdedex.agoraimages.data.network.model.response.purchase.PurchaseProductResponseModel
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductMapper
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedMapper
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.purchase.AIPurchase
import com.evdedex.agoraimages.purchase.AIPurchaseProductItem
import com.evdedex.agoraimages.purchase.PurchaseManager
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PurchaseRepository(
    val gateway: AgoraReactiveRetrofitGateway,
    val purchaseManager: PurchaseManager) : IPurchaseRepository {

    override fun getInAppProducts(): Observable<List<PurchaseProductEntity>> {
        // zipWith emits only once both sources have emitted, pairing their first values. An error
        // from either source ends the stream, and doOnError only logs it, so subscribers still
        // receive the error.
        return getInAppProductsFromGooglePlay().zipWith(
            getProductsFromBackEnd(),
            BiFunction<List<AIPurchaseProductItem>, List<PurchaseProductResponseModel>,
                    List<PurchaseProductEntity>> { t1, t2 ->
                mergeProducts(t1, t2)
            }).doOnError {
            val message = it.message
            // Throwables without a message are not logged.
            if (message != null) {
                Log.e("PRODUCTS", message)
            }
        }
    }

    override fun getSubscriptionsProducts(): Observable<List<SubscriptionPurchase>> =
        getSubscriptionProductsFromRevenueCat()

    override fun purchaseProduct(
        productEntity: PurchaseProductEntity
    ): Observable<AIPurchase> {
        // The emitter is handed to PurchaseManager.purchaseProduct, so that method decides what is
        // emitted and when the stream ends.
        return Observable.create{ ob ->
            purchaseManager.purchaseProduct(ob, productEntity)
        }
    }

    override fun purchaseSubscription(purchaseParams: PurchaseParams): Observable<Any> {
        // Success emits true and never completes. An error is rebuilt as a plain Throwable that
        // keeps only the message text.
        return Observable.create{ ob ->
            Purchases.sharedInstance.purchaseWith(purchaseParams,
                { error, _ ->
                    ob.onError(Throwable(error.message))
                }) { _, _ ->
                ob.onNext(true)
            }
        }
    }

    override fun getNotConsumedInappPurchases(): Observable<List<AIPurchase>> {
        return Observable.create{ ob ->
            val listener = object : PurchaseManager.IServiceListener {
                // The query runs only after the service has started, so subscribers get nothing
                // before then.
                override fun onServiceStarted() {
                            purchaseManager.getNotConsumePurchases(ob)
                }
            }
            purchaseManager.init(listener)
        }
    }

    override fun getCurrentSubscription(): Observable<String> {
        return Observable.create { ob ->
            Purchases.sharedInstance.getCustomerInfoWith({ error ->
                ob.onError(Throwable(error.message))
            }, { purchaserInfo ->
                if (purchaserInfo.activeSubscriptions.isEmpty()) {
                    // An empty string means there is no active subscription. When several are
                    // active, only the first in the set's iteration order is emitted.
                    ob.onNext("")
                } else {
                    ob.onNext(purchaserInfo.activeSubscriptions.first())
                }
            })
        }
    }

    override fun verifyInappPurchase(requestModel: PurchaseVerifyRequestModel):
            Observable<PurchaseVerifiedEntity> {
        // Each backend response is converted by a new mapper instance.
        return gateway.verifyInappPurchase(requestModel).map {
            PurchaseVerifiedMapper().getPurchaseVerifiedEntityFromResponseModel(it)
        }
    }

    /**
     * The token is passed straight to PurchaseManager, and nothing is returned to the caller.
     */
    override fun consumeInappPurchase(purchaseToken: String) {
        return purchaseManager.consumePurchase(purchaseToken)
    }

    private fun getInAppProductsFromGooglePlay():
            Observable<List<AIPurchaseProductItem>> {
        // Uses the same init-then-query pattern as getNotConsumedInappPurchases.
        return Observable.create { ob ->
            val listener = object : PurchaseManager.IServiceListener {
                override fun onServiceStarted() {
                    run {
                        purchaseManager.getInAppPurchaseProducts(ob)
                    }
                }
            }
            purchaseManager.init(listener)
        }
    }

    private fun getSubscriptionProductsFromRevenueCat(): Observable<List<SubscriptionPurchase>> {
        return Observable.create { ob ->
            Purchases.sharedInstance.getOfferingsWith({
                ob.onError(Throwable(it.message))
            }) { offerings ->
                if (offerings.current != null &&
                    offerings.current?.availablePackages?.isNotEmpty() == true
                ) {
                    // This point is reached only when the current offering has packages. Otherwise
                    // the callback emits neither a value nor an error, so subscribers keep
                    // waiting.
                    val packages = offerings.current?.availablePackages ?: return@getOfferingsWith

                    ob.onNext(subscriptionPurchases(packages, offerings))
                }
            }
        }
    }

    /**
     * Builds one SubscriptionPurchase per package. The number comes from the metadata keyed by the
     * package identifier and parsed with toInt. For example, metadata "90" gives 90, a missing key
     * gives 120, and non-numeric text throws NumberFormatException. Every package gets the same
     * most-popular id, which defaults to "$rc_three_month".
     */
    fun subscriptionPurchases(packages: List<Package>, offerings: Offerings): List<SubscriptionPurchase> {
        val list = mutableListOf<SubscriptionPurchase>()
        for (packageItem in packages) {
            packageItem.offering
            list.add(
                SubscriptionPurchase(
                    packageItem,
                    offerings.current
                        ?.getMetadataString(packageItem.identifier, "120")?.toInt() ?: 120,
                    offerings.current
                        ?.getMetadataString("most_popular_subscription_id", "\$rc_three_month") ?: "\$rc_three_month"
                )
            )
        }
        list.toList()
        return list
    }


    private fun getProductsFromBackEnd(): Observable<List<PurchaseProductResponseModel>> {
        return gateway.getPurchaseProducts()
    }


    private fun mergeProducts(
        googleProducts: List<AIPurchaseProductItem>,
        agoraProducts: List<PurchaseProductResponseModel>
    ): List<PurchaseProductEntity> {
        val mapper = PurchaseProductMapper()

        // Keeps only store products whose productId also appears in the backend list. For example,
        // store [a, b] and backend [b, c] give only b. Each kept product is paired with the first
        // backend entry that has the same id, and entries the mapper returns as null are dropped.
        return googleProducts.filter {
            agoraProducts.map { item -> item.productId }.contains(it.productId)
        }.mapNotNull {
            val agoraProduct = agoraProducts.firstOrNull { item -> it.productId == item.productId }
            mapper.getPurchaseProductEntityFromModel(
                agoraProduct,
                it
            )
        }.toMutableList()
    }
}
