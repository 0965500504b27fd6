/*
 * Wraps each purchase repository call in an Rx subscription and forwards its result or failure
 * into a PublishSubject of its own, so a caller registers success and error callbacks apart from
 * starting the request. Callers should register handlers first, then call the trigger method,
 * because a PublishSubject replays nothing and an emission with no subscriber is lost. Every
 * subscription is added to the inherited disposables. Verification leads to consumption: a
 * verified purchase's token goes to consumeInappPurchase, and verifyNotConsumedPurchases feeds
 * stored purchases back through verification.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.purchase.PurchaseVerifyRequestModel
import com.evdedex.agoraimages.data.repository.PurchaseRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.purchase.AIPurchase
import com.revenuecat.purchases.PurchaseParams
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PurchaseInteractor(owner: LifecycleOwner,
    private val purchaseRepository: PurchaseRepository
): BaseInteractor(owner), IPurchaseInteractor {

    /**
     * Each request has a success subject and an error subject; trigger methods push into them and
     * the onSuccess/onError methods subscribe to them.
     */
    private val getInAppProductsStream = PublishSubject.create<List<PurchaseProductEntity>>()
    private val getSubscriptionsStream = PublishSubject.create<List<SubscriptionPurchase>>()
    private val errorGetProductsStream = PublishSubject.create<Throwable>()
    private val errorGetSubscriptionsStream = PublishSubject.create<Throwable>()
    private val purchaseProductStream = PublishSubject.create<AIPurchase>()
    private val purchaseSubscriptionStream = PublishSubject.create<Any>()
    private val errorPurchaseProductStream = PublishSubject.create<Throwable>()
    private val errorPurchaseSubscriptionStream = PublishSubject.create<Throwable>()
    private val verifyPurchaseStream = PublishSubject.create<PurchaseVerifiedEntity>()
    /**
     * Carries only a true flag; the Throwable from verification is dropped before it reaches
     * handlers.
     */
    private val errorVerifyPurchaseStream = PublishSubject.create<Boolean>()
    private val currentSubscriptionStream = PublishSubject.create<String>()

    override fun getInAppProducts() {
        // Every call starts a new repository subscription, so calling twice emits twice to every
        // registered handler.
        purchaseRepository.getInAppProducts().subscribe({
            getInAppProductsStream.onNext(it)
        }, {
            errorGetProductsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessGetInAppProducts(onSuccess: (List<PurchaseProductEntity>) -> Unit) {
        // Each registration adds another subscriber, so registering twice runs onSuccess twice for
        // one emission.
        getInAppProductsStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun getSubscriptions() {
        purchaseRepository.getSubscriptionsProducts().subscribe({
            getSubscriptionsStream.onNext(it)
        }, {
            errorGetSubscriptionsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessGetSubscriptions(onSuccess: (List<SubscriptionPurchase>) -> Unit) {
        getSubscriptionsStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    /**
     * The callback takes no argument, so the Throwable pushed by getSubscriptions is not passed
     * on.
     */
    override fun onErrorGetSubscriptions(onError: () -> Unit) {
        errorGetSubscriptionsStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun onErrorGetInAppProducts(onError: () -> Unit) {
        errorGetProductsStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun purchaseInAppProduct(productEntity: PurchaseProductEntity) {
        purchaseRepository.purchaseProduct(productEntity).subscribe({
            purchaseProductStream.onNext(it)
        }, {
            errorPurchaseProductStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onSuccessPurchaseInAppProduct(onSuccess: (AIPurchase) -> Unit) {
        purchaseProductStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun onErrorPurchaseInAppProduct(onError: () -> Unit) {
        errorPurchaseProductStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun purchaseSubscription(purchaseParams: PurchaseParams) {
        purchaseRepository.purchaseSubscription(purchaseParams).subscribe({
            purchaseSubscriptionStream.onNext(it)
        }, {
            errorPurchaseSubscriptionStream.onNext(it)
        }).addTo(disposables)
    }

    /**
     * The emitted value is ignored; handlers learn only that the purchase completed.
     */
    override fun onSuccessPurchaseSubscription(onSuccess: () -> Unit) {
        purchaseSubscriptionStream.subscribe {
            onSuccess()
        }.addTo(disposables)
    }

    override fun onErrorPurchaseSubscription(onError: () -> Unit) {
        errorPurchaseSubscriptionStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun verifyInappPurchase(purchase: AIPurchase) {
        // Only index 0 of productId goes into the request; the other fields are copied from the
        // purchase as they are.
        val request = PurchaseVerifyRequestModel(purchase.orderId, purchase.packageName, purchase.productId[0], purchase.purchaseTime, purchase.purchaseState, purchase.purchaseToken)
        purchaseRepository.verifyInappPurchase(request).subscribe({
            verifyPurchaseStream.onNext(it)
        }, {
            errorVerifyPurchaseStream.onNext(true)
        }).addTo(disposables)
    }

    override fun onSuccessVerifyInAppPurchase(onSuccess: (PurchaseVerifiedEntity) -> Unit) {
        verifyPurchaseStream.subscribe {
            onSuccess(it)
            // Consumption runs inside each handler's subscription after onSuccess returns, so it
            // runs once per registered success handler for each verified purchase.
            purchaseRepository.consumeInappPurchase(it.purchaseToken)
        }.addTo(disposables)
    }

    override fun onErrorVerifyInAppPurchase(onError: () -> Unit) {
        errorVerifyPurchaseStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun getCurrentSubscription() {
        // Only a success consumer is passed here, so this request's failures never reach
        // currentSubscriptionStream.
        purchaseRepository.getCurrentSubscription().subscribe() {
            currentSubscriptionStream.onNext(it)
        }.addTo(disposables)
    }

    override fun onSuccessGetCurrentSubscription(onSuccess: (String) -> Unit) {
        currentSubscriptionStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun onErrorGetCurrentSubscription(onError: () -> Unit) {
        // This listens to the shared stream from errorsStream, not a stream owned by this
        // class, so it can fire for errors from other requests.
        errorsStream.subscribe {
            onError()
        }.addTo(disposables)
    }

    override fun verifyNotConsumedPurchases() {
        // A null or empty list does nothing. Otherwise each purchase is verified separately. For
        // example, two unconsumed purchases start two verify requests, giving two emissions on the
        // verify streams, and each success is then consumed through onSuccessVerifyInAppPurchase
        // handlers.
        purchaseRepository.getNotConsumedInappPurchases().subscribe({
            if (!it.isNullOrEmpty()) {
                for(purchase in it) {
                    verifyInappPurchase(purchase)
                }
            }
        }, {
            // Errors are ignored
        }, {

        }).addTo(disposables)
    }
}
