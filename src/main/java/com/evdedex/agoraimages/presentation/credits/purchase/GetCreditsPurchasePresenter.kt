/*
 * Connects the credits purchase view to the purchase, wallet and params interactors by registering
 * callbacks in both directions during initialization. Each view request handler forwards to one
 * interactor call, and each interactor result handler passes the result to a matching view method.
 * No work starts until the view invokes a request function it was given, so initialize must run
 * before the screen triggers a request.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.domain.interactor.IPurchaseInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.entitites.ErrorEntity

class GetCreditsPurchasePresenter(
    val view: IGetCreditsPurchaseFragment,
    val purchaseService: IPurchaseInteractor,
    val walletService: IWalletInteractor,
    val paramsService: IParamsInteractor
) : BasePresenter(view, purchaseService), LifecycleObserver {

    /**
     * Called when the observed lifecycle reaches ON_CREATE, which only happens if this presenter
     * was added as an observer of that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getCredits {
            walletService.getWallet()
        }

        walletService.onSuccessWallet {
            view.onSuccessGetCredits(it)
        }

        view.getProducts {
            purchaseService.getInAppProducts()
        }

        purchaseService.onSuccessGetInAppProducts {
            view.onSuccessGetProducts(it)
        }

        view.purchaseProduct {
            purchaseService.purchaseInAppProduct(it)
        }

        purchaseService.onSuccessPurchaseInAppProduct {
            view.onSuccessPurchaseProduct(it)
        }

        view.verifyPurchase { purchase ->
            purchaseService.verifyInappPurchase(purchase)
        }

        purchaseService.onSuccessVerifyInAppPurchase {
            view.onSuccessVerifyPurchase(it)
        }

        purchaseService.onErrorVerifyInAppPurchase {
            // The view gets a VerifyPurchaseError wrapping a new Throwable, whatever the
            // interactor reported.
            view.onDomainError(ErrorEntity.VerifyPurchaseError(Throwable()))
        }

        view.getFreeCredit {
            walletService.getFreeCredit()
        }

        walletService.onSuccessGetFreeCredit {
            view.onSuccessGetFreeCredit(it)
        }

        view.getSubscriptions {
            purchaseService.getSubscriptions()
        }

        purchaseService.onSuccessGetSubscriptions {
            view.onSuccessGetSubscriptions(it)
        }

        purchaseService.onErrorGetSubscriptions {
            view.onErrorGetSubscriptions()
        }

        view.getParams {
            // The String supplied by the view is passed unchanged as the argument of getParamsAll.
            paramsService.getParamsAll(it)
        }

        paramsService.onSuccessGetParamsAll {
            view.onSuccessGetParams(it)
        }

        view.verifyNotConsumedPurchases {
            purchaseService.verifyNotConsumedPurchases()
        }

        purchaseService.onSuccessVerifyInAppPurchase {
            view.onSuccessVerifyNotConsumedPurchases(it)
        }

        // Purchase and wallet domain errors share one view handler, and no error handler is
        // registered for the params interactor here.
        purchaseService.onDomainError {
            view.onDomainError(it)
        }

        walletService.onDomainError {
            view.onDomainError(it)
        }
    }
}
