/*
 * Declares the contract a subscriptions view implements: each operation pairs a request method
 * that takes a callback with a success callback, and two of the three also have an error callback;
 * it inherits the two error-view interfaces as well.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import com.revenuecat.purchases.PurchaseParams

interface ISubscriptionsFragment : IDomainErrorFragment, IBaseErrorView {

    // GET CURRENT SUBSCRIPTION ---------------------------------------------------------------- //
    fun getCurrentSubscription(action: () -> Unit)
    /**
     * Receives the current subscription as a plain string, not as a SubscriptionPurchase.
     */
    fun onSuccessGetCurrentSubscription(currentSubscription: String)

    // GET RESOLVED SUBSCRIPTIONS -------------------------------------------------------------- //
    fun getSubscriptions(action: () -> Unit)
    fun onSuccessGetSubscriptions(subscriptions: List<SubscriptionPurchase>)
    fun onErrorGetSubscriptions()

    // PURCHASE SUBSCRIPTIONS ------------------------------------------------------------------ //
    fun purchaseSubscription(action: (PurchaseParams) -> Unit)
    /**
     * Takes no arguments, so the view learns only that the purchase succeeded, not any purchase
     * details.
     */
    fun onSuccessPurchaseSubscription()
    fun onErrorPurchaseSubscription()
}
