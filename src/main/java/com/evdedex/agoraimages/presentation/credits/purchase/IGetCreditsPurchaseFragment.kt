/*
 * Declares the contract the credits purchase screen implements for its presenter. The request
 * methods accept the function that starts a load, purchase or verification. The onSuccess and
 * onError methods receive each result. Each request has a matching result method, so a new
 * operation needs both, plus wiring in the presenter.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import com.evdedex.agoraimages.presentation.credits.OnGetCreditsEventObserver
import com.evdedex.agoraimages.purchase.AIPurchase

interface IGetCreditsPurchaseFragment : IDomainErrorFragment, OnGetCreditsEventObserver,
    IBaseErrorView {
    fun getCredits(func: () -> Unit)
    fun getProducts(func: () -> Unit)
    fun getSubscriptions(func: () -> Unit)
    /**
     * The presenter passes the product given to this function to the purchase interactor, and the
     * result comes back through onSuccessPurchaseProduct.
     */
    fun purchaseProduct(func: (PurchaseProductEntity) -> Unit)
    fun verifyPurchase(func: (AIPurchase) -> Unit)
    fun verifyNotConsumedPurchases(func: () -> Unit)
    fun getParams(func: (String) -> Unit)
    fun getFreeCredit(func: () -> Unit)
    fun onSuccessGetCredits(data: WalletEntity)
    fun onSuccessGetFreeCredit(freeCreditEntity: WalletEntity)
    fun onSuccessGetProducts(products: List<PurchaseProductEntity>)
    fun onSuccessPurchaseProduct(purchase: AIPurchase)
    fun onSuccessVerifyNotConsumedPurchases(purchaseVerifiedEntity: PurchaseVerifiedEntity)
    fun onSuccessVerifyPurchase(verifiedPurchase: PurchaseVerifiedEntity)
    fun onSuccessGetSubscriptions(subscriptions: List<SubscriptionPurchase>)
    /**
     * Takes no argument, so the view learns only that loading subscriptions failed, not why.
     */
    fun onErrorGetSubscriptions()
    fun onSuccessGetParams(data: List<ParamsEntity>)
}
