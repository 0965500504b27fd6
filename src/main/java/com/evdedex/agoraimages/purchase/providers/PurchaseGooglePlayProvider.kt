/*
 * Wraps the Google Play Billing client behind IPurchaseProvider, turning its asynchronous
 * callbacks into IPurchaseEventListener calls and RxJava emitter events. init must run before any
 * other method, because it builds the BillingClient and starts the connection that every later
 * query reads from the billingClient field. Product and subscription lists are queried from fixed
 * product id constants, mapped to AIPurchaseProductItem, and handed to the listener together with
 * the caller's emitter. A purchase stores its emitter in a field, looks up the product details,
 * then launches the billing flow; the outcome arrives later in onPurchasesUpdated, which reports
 * to that stored emitter. Consumption goes through consumeAsync, and Purchase.toAIPurchase
 * converts client purchases into the app's model.
 */
package com.evdedex.agoraimages.purchase.providers

import android.app.Activity
import android.content.Context
import com.evdedex.agoraimages.entitites.purchase.ProductType
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.purchase.AIPurchase
import com.evdedex.agoraimages.purchase.AIPurchaseProductItem
import com.evdedex.agoraimages.purchase.IPurchaseEventListener
import com.evdedex.agoraimages.purchase.IPurchaseProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.ObservableEmitter

/**
 * The PurchaseGooglePlayProvider class implements IPurchaseProvider for Google Play
 */
class PurchaseGooglePlayProvider(
    val context: Context,
    val listener : IPurchaseEventListener
) : IPurchaseProvider, PurchasesUpdatedListener {

    // Our billing client
    private lateinit var billingClient: BillingClient

    // Hold the purchase emitter
    private var purchaseProductEmitter : ObservableEmitter<AIPurchase>? = null

    // Current google play product data
    private var currentProductDetail : ProductDetails? = null

    // Hold our connection state
    private var isBillingServiceConnected: Boolean = false

    // Allow the connection to retry 3 times before completely failing
    private var billingClientConnectionRetriesRemaining: Int = MAX_CONNECTION_RETRIES

    // Init
    override fun init() {
        // Registering this class as the PurchasesUpdatedListener is what routes every billing flow
        // result into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The constructor listener is passed so setup success and failure reach it; the callback
        // is empty because nothing waits on the first connection.
        connectBillingClient(listener) {}
    }

    // Connection method
    private fun connectBillingClient(purchaseEventListener : IPurchaseEventListener?, func : () -> Unit) {
        // Each attempt, including retries and reconnects requested by getProductDetailsAsync,
        // builds a new client and replaces the field that all other methods read.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // startConnection returns at once; the outcome arrives later in one of the two callbacks
        // below, and func runs only after a successful setup.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(response: BillingResult) {
                // Only OK runs func, so a caller waiting on a reconnect does not continue when
                // setup ends with any other code.
                when (response.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Set connection state
                        isBillingServiceConnected = true

                        // Reset our retries
                        billingClientConnectionRetriesRemaining = MAX_CONNECTION_RETRIES

                        // Notify of successful purchase service setup
                        purchaseEventListener?.onPurchaseServiceSetupSuccess()

                        // Complete
                        func()
                    }
                    // The counter starts at 3 and is decremented before the check: after a first
                    // failure it drops to 2 and retries, after a second to 1 and retries, and
                    // after a third to 0 and reports a disconnect, so there are three attempts in
                    // total until an OK resets it.
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        isBillingServiceConnected = false

                        // Retry
                        billingClientConnectionRetriesRemaining--

                        if (billingClientConnectionRetriesRemaining > 0) {
                            connectBillingClient(purchaseEventListener, func)
                        } else {
                            purchaseEventListener?.onPurchaseServiceDisconnected()
                        }
                    }
                    // Neither this branch nor the next one calls func or retries; both end the
                    // attempt with the same listener event.
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        purchaseEventListener?.onFeatureNotSupported()
                    }
                    // Billing being unavailable is reported to the listener the same way as an
                    // unsupported feature.
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        purchaseEventListener?.onFeatureNotSupported()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            // This fires when an established connection drops later; it reports the drop without
            // retrying, and reconnecting is left to getProductDetailsAsync, which does so on
            // demand.
            override fun onBillingServiceDisconnected() {
                isBillingServiceConnected = false
                purchaseEventListener?.onPurchaseServiceDisconnected()
            }
        })
    }

    // Gets our in app products
    override fun getPurchaseProducts(emitter: ObservableEmitter<List<AIPurchaseProductItem>>) {
        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(getAvailableInAppProductsList())
        // The listener receives the emitter and decides what to emit. Every id in the query is
        // INAPP, so the price and currency are read from the one-time offer details.
        billingClient.queryProductDetailsAsync(query.build()) { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An OK result with an empty list is treated the same way as the error codes
                    // in NO_PRODUCTS_AVAILABLE_ERRORS.
                    if (productDetailsList.isNotEmpty()) {
                        // Map the product details to our product items
                        val productItems = productDetailsList.map { item ->
                            AIPurchaseProductItem(
                                productId = item.productId,
                                title = item.title,
                                price = item.oneTimePurchaseOfferDetails!!.formattedPrice,
                                priceCurrencyCode = item.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                            )
                        }

                        listener.onProductsReceived(productItems, emitter)
                    } else {
                        // List is empty, no products available
                        listener.onNoProductsAvailable(emitter)
                    }
                }
                // Here the listener is told of the disconnect without the emitter, and no
                // reconnect is attempted; codes not matched above fall to the empty branch and
                // emit nothing.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    listener.onPurchaseServiceDisconnected()
                }
                in NO_PRODUCTS_AVAILABLE_ERRORS -> {
                    // No items available to be purchased
                    listener.onNoProductsAvailable(emitter)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    // Get subscription products
    override fun getSubscriptions(emitter: ObservableEmitter<List<AIPurchaseProductItem>>) {
        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(getAvailableSubscriptionsProductsList())
        // The price and currency shown come from the first pricing phase of the first offer
        // returned for each subscription, so that phase decides what the user sees.
        billingClient.queryProductDetailsAsync(query.build()) { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (productDetailsList.isNotEmpty()) {
                        // Map the product details to our product items
                        val subscriptionItems = productDetailsList.map { item ->
                            AIPurchaseProductItem(
                                productId = item.productId,
                                title = item.title,
                                price = item.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice,
                                priceCurrencyCode = item.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
                            )
                        }

                        listener.onProductsReceived(subscriptionItems, emitter)
                    } else {
                        // List is empty, no products available
                        listener.onNoProductsAvailable(emitter)
                    }
                }
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    // Notify that our service has been disconnected
                    listener.onPurchaseServiceDisconnected()
                }
                in NO_PRODUCTS_AVAILABLE_ERRORS -> {
                    // No items available to be purchased
                    listener.onNoProductsAvailable(emitter)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    // Fetch our current subscription
    override fun fetchCurrentSubscrpition(emitter : ObservableEmitter<List<AIPurchase>>) {
        // The billing result is ignored, and the emitter is never completed here; with no active
        // subscriptions nothing at all is emitted.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, purchases ->
            if (purchases.isNotEmpty()) {
                // All active subscription purchases are sent together as one list.
                emitter.onNext(purchases.map { purchase -> purchase.toAIPurchase() })
            }
        }
    }

    // Get our in app products
    private fun getAvailableInAppProductsList() : List<QueryProductDetailsParams.Product> {
        // Available in app purchase items
        return listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_CASUAL_CREATOR_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_INSPIRED_CREATOR_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_PROLIFIC_CREATOR_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_HIGH_PROLIFIC_CREATOR_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_HIGH_SUPERB_CREATOR_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_I_SUPPORT_AGORA_PACK)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
    }

    // Get the available subscriptions products
    private fun getAvailableSubscriptionsProductsList() : List<QueryProductDetailsParams.Product> {
        // These are the three SUBS ids queried by getSubscriptions.
        return listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBSCRIPTIONS_1_MONTH)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBSCRIPTIONS_3_MONTHS)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBSCRIPTIONS_1_YEAR)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
    }

    // Method to purchase
    override fun purchaseProduct(emitter: ObservableEmitter<AIPurchase>, product : PurchaseProductEntity) {
        // Set our emitter
        purchaseProductEmitter = emitter

        // Get product details and launch the actual purchase flow
        getProductDetailsAndLaunchPurchaseFlow(product)
    }

    // Consume a consumable purchase item
    override fun consumeItem(purchaseToken: String) {
        // Delegates with a no-op callback, so the outcome of the consume call is not reported to
        // the caller.
        consumeItem(purchaseToken) {}
    }

    // Method to consume a subscription purchase
    override fun consumeSubscription(purchase : AIPurchase, func : () -> Unit) {
        // Nothing to consume for a subscription, just continue
        func()
    }

    // Get any item that hasn't been successfully consumed with the google play server
    override fun getNotConsumedInappPurchases(emitter: ObservableEmitter<List<AIPurchase>>) {
        // Purchases that have already been consumed are no longer returned by queryPurchasesAsync,
        // so a non-empty list means items still waiting to be consumed; the billing result code is
        // ignored.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        ) { _, purchases ->
            if (purchases.isNotEmpty())  {
                // A non-empty result emits one list and leaves the stream open.
                emitter.onNext(purchases.map { purchase -> purchase.toAIPurchase() })
            } else {
                // Only an empty result completes the stream.
                emitter.onComplete()
            }
        }
    }

    // Handle the on purchase success event
    override fun onPurchasesUpdated(response: BillingResult, purchases: MutableList<Purchase>?) {
        // The client calls this after a flow started by launchBillingFlow ends; results go to the
        // emitter stored by purchaseProduct, and with no emitter stored the safe calls drop them.
        when (response.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // OK with no purchases clears the product and returns early, emitting nothing.
                if (purchases.isNullOrEmpty()) {
                    currentProductDetail = null
                    return
                }

                // Only the first purchase is emitted, since each flow is launched for one product;
                // the emitter is not completed here.
                purchaseProductEmitter?.onNext(purchases.first().toAIPurchase())
            }
            // Cancellation, a generic error and an already owned item each become onError carrying
            // the client's debug message.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseProductEmitter?.onError(Throwable(response.debugMessage))
            }
            // A generic billing error ends the stored stream with the client's debug message.
            BillingClient.BillingResponseCode.ERROR -> {
                purchaseProductEmitter?.onError(Throwable(response.debugMessage))
            }
            // An already owned item is reported as an error rather than as a purchase.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                purchaseProductEmitter?.onError(Throwable(response.debugMessage))
            }
        }
        // Reset our current product
        currentProductDetail = null
    }

    /**
     * The query holds one product whose type is INAPP only when the entity's type equals
     * ProductType.INAPP.type; any other value is queried as SUBS.
     */
    internal fun getProductDetailsAsync(product : PurchaseProductEntity, func : (ProductDetails) -> Unit) {
        // Get our product details
        val response = if (product.type == ProductType.INAPP.type) {
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        } else {
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(response)
        billingClient.queryProductDetailsAsync(query.build()) { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // func runs only when exactly one detail comes back; zero or several results
                    // call nothing.
                    if (productDetailsList.isNotEmpty() && productDetailsList.size == 1) {
                        productDetailsList.firstOrNull()?.let { productDetails ->
                            func(productDetails)
                        }
                    }
                }
                // A null listener keeps reconnect setup events from reaching the listener; once
                // setup succeeds, the same query is repeated with the same callback.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    // Reconnect, then query the details again
                    connectBillingClient( null) {
                        getProductDetailsAsync(product, func)
                    }
                }
            }
        }
    }

    /**
     * currentProductDetail is set here and cleared by onPurchasesUpdated once the flow ends.
     */
    private fun getProductDetailsAndLaunchPurchaseFlow(product : PurchaseProductEntity) {
        getProductDetailsAsync(product) { productDetails ->
            currentProductDetail = productDetails

            // Put our product in list to allow for possible multiple products to be returned
            val productDetailsParams =
                when (product.type) {
                    // Subscriptions need an offer token; the first offer's token is used, which is
                    // the same offer whose price getSubscriptions shows.
                    ProductType.SUBSCRIPTION.type -> {
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                // For One-time products, setOfferToken method shouldn't be called.
                                // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                                .build()
                        )
                    }
                    else -> {
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                        )
                    }
                }

            // Launch the billing flow
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build()
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            billingClient.launchBillingFlow(context as Activity, billingFlowParams)
        }
    }

    /**
     * The lambda's first parameter is the BillingResult, whose responseCode selects the branch; OK
     * and ITEM_NOT_OWNED both run func, and every other code leaves it uncalled.
     */
    private fun consumeItem(purchaseToken: String, func : () -> Unit) {
        billingClient.consumeAsync(ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()) { responseCode, _ ->
                when (responseCode.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Connected and all is okay
                        func()
                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        // Item is not owned anymore, treat it as consumed
                        func()
                    }
                    else -> {
                        // Do nothing
                    }
                }


            }
    }

    /**
     * The INAPP ids below are sent exactly as written in getAvailableInAppProductsList, one
     * product each.
     */
    companion object {
        private const val IN_APP_CASUAL_CREATOR_PACK: String = "com.evdedex.agoraimages.casualcreatorpack"

        private const val IN_APP_INSPIRED_CREATOR_PACK: String =
            "com.evdedex.agoraimages.inspiredcreatorpack"

        private const val IN_APP_PROLIFIC_CREATOR_PACK: String = "com.evdedex.agoraimages.prolificcreatorpack"

        private const val IN_APP_HIGH_PROLIFIC_CREATOR_PACK: String =
            "com.evdedex.agoraimages.highprolificcreatorpack"

        private const val IN_APP_HIGH_SUPERB_CREATOR_PACK: String =
            "com.evdedex.agoraimages.superbcreatorpack"

        private const val IN_APP_I_SUPPORT_AGORA_PACK: String = "com.evdedex.agoraimages.isupportagorapack"

        // Response codes that mean no products are available
        private val NO_PRODUCTS_AVAILABLE_ERRORS : List<Int> = listOf(
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR
        )

        /**
         * The backslash escapes the dollar so the id starts with a literal $ instead of a string
         * template; these ids are public, unlike the INAPP ones.
         */
        const val SUBSCRIPTIONS_1_MONTH : String = "\$rc_monthly"

        const val SUBSCRIPTIONS_3_MONTHS : String = "\$rc_three_month"

        const val SUBSCRIPTIONS_1_YEAR : String = "\$rc_annual"

        // Our max retries
        private const val MAX_CONNECTION_RETRIES = 3
    }
}

/**
 * Fields are passed by position, so their order must match AIPurchase's constructor; products is
 * the purchase's list of product ids.
 */
fun Purchase.toAIPurchase(): AIPurchase {
    return AIPurchase(orderId, packageName, products, purchaseTime, 1, purchaseToken, isAutoRenewing, isAcknowledged, quantity)
}
