/*
 * Wraps one purchase provider, built by PurchaseProviderFactory with this object as its event
 * listener, forwarding each request to it and turning its callbacks into emitter values or
 * listener notifications. Every forwarding method does nothing while provider is null, so a
 * caller's emitter then receives no value until one of the init methods has run. Registered
 * IServiceListener instances are told when the provider reports setup success and are never
 * removed.
 */
package com.evdedex.agoraimages.purchase

import android.content.Context
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import io.reactivex.ObservableEmitter

class PurchaseManager(val context: Context) : IPurchaseEventListener {

    private val purchaseProviderFactory = PurchaseProviderFactory()
    var provider: IPurchaseProvider? = null

    val listeners = mutableListOf<IServiceListener>()

    interface IServiceListener {
        fun onServiceStarted()
    }

    /**
     * Always builds a fresh provider, replacing any existing one, and then initializes it.
     */
    fun init() {
        provider = purchaseProviderFactory.createGoogleProvider(context, this)
        provider?.init()
    }

    /**
     * Unlike init(), this reuses an existing provider. The listener is appended on every call, so
     * registering the same one twice notifies it twice.
     */
    fun init(serviceListener: IServiceListener) {
        addListener(serviceListener)
        if (provider == null) {
            provider = purchaseProviderFactory.createGoogleProvider(context, this)
        }
        provider?.init()
    }

    fun addListener(serviceListener: IServiceListener) {
        listeners.add(serviceListener)
    }

    fun getInAppPurchaseProducts(emitter: ObservableEmitter<List<AIPurchaseProductItem>>) {
        provider?.getPurchaseProducts(emitter)
    }

    fun purchaseProduct(
        emitter: ObservableEmitter<AIPurchase>,
        productEntity: PurchaseProductEntity) {
        provider?.purchaseProduct(emitter, productEntity)
    }

    fun consumePurchase(purchaseToken: String) {
        provider?.consumeItem(purchaseToken)
    }

    fun consumeSubscriptionPurchase(purchase: AIPurchase, func: () -> Unit) {
        provider?.consumeSubscription(purchase, func)
    }

    fun getNotConsumePurchases(emitter: ObservableEmitter<List<AIPurchase>>) {
        provider?.getNotConsumedInappPurchases(emitter)
    }

    fun getCurrentSubscription(emitter: ObservableEmitter<List<AIPurchase>>) {
        provider?.fetchCurrentSubscrpition(emitter)
    }

    /**
     * Makes sure a provider exists before notifying listeners, which are called in registration
     * order.
     */
    override fun onPurchaseServiceSetupSuccess() {
        checkProvider()
        listeners.forEach {
            it.onServiceStarted()
        }
    }

    override fun onPurchaseServiceDisconnected() {

    }

    override fun onFeatureNotSupported() {

    }

    override fun onProductsReceived(
        detailProductList: List<AIPurchaseProductItem>?,
        emitter: ObservableEmitter<List<AIPurchaseProductItem>>
    ) {
        // A null list emits nothing, and the emitter is neither completed nor errored here.
        detailProductList?.let {
            emitter.onNext(it)
        }
    }

    /**
     * Subscribers get an empty list rather than no value; a null emitter is skipped.
     */
    override fun onNoProductsAvailable(emitter: ObservableEmitter<List<AIPurchaseProductItem>>?) {
        emitter?.onNext(emptyList())
    }

    /**
     * Falls back to the replacing init(), which leaves the registered listeners untouched.
     */
    private fun checkProvider() {
        if (provider == null) {
            init()
        }
    }
}
