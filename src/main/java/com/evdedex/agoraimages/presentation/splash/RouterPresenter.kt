/*
 * Wires the router view to its interactors when the observed lifecycle reaches ON_CREATE. For each
 * operation, the view's request callback is set to call an interactor. The interactor's success
 * callback is set to call the matching view method, so data flows from view request to interactor
 * and back to the view. The view's requests only reach an interactor after initialize has
 * registered these callbacks. Domain errors from four interactors are forwarded to one view
 * method, while the params interactor reports errors through its own view callback.
 */
package com.evdedex.agoraimages.presentation.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.ISessionInteractor
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import com.evdedex.agoraimages.domain.interactor.PurchaseInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class RouterPresenter(private val view: IRouterFragment,
                      private val checkerService: ICheckerInteractor,
                      private val sessionService: ISessionInteractor,
                      private val userService: UserProfileInteractor,
                      private val walletService: WalletInteractor,
                      private val purchaseInteractor: PurchaseInteractor,
                      private val paramsInteractor: ParamsInteractor)
    : BasePresenter(view, checkerService, sessionService, userService, purchaseInteractor), LifecycleObserver {

    /**
     * Runs on ON_CREATE of whatever lifecycle this observer is added to. The base initialization
     * runs before any wiring.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        // The view's pair is unpacked so that first and second become the two checker arguments.
        view.doCheckers { checkerService.doCheckers(it.first, it.second) }
        checkerService.onSuccessDoCheckers { view.onSuccessDoCheckers(it) }

        // The view's terms-and-conditions update is carried out by the checker's GDPR update.
        view.updateTAC { checkerService.updateGDPR() }
        checkerService.onSuccessUpdateGDPR { view.onSuccessUpdateTAC() }

        view.getCompleteProfile { userService.getUserProfileInformation() }
        userService.onSuccesGetUserProfile { view.onSuccessCompleteProfile(it) }

        // The argument order is kept as received: the refresh token first, then the grant type.
        view.refreshAccessToken { refreshToken, grantType -> sessionService.refreshAccesToken(refreshToken, grantType) }
        sessionService.onSuccessRefreshToken { view.onSuccessRefreshToken(it) }

        view.getGuestToken { sessionService.requestGuestToken() }
        sessionService.onSuccessGuestToken { view.onSuccessGuestToken(it) }

        view.getPurchases { purchaseInteractor.verifyNotConsumedPurchases() }
        purchaseInteractor.onSuccessVerifyInAppPurchase { view.onSuccessVerifyPendingPurchases() }

        view.getWallet { walletService.getWallet() }
        walletService.onSuccessWallet { view.onSuccessGetWallet(it) }

        // The wallet and params interactors are not routed here, so their domain errors do not
        // reach onDomainError through this presenter.
        checkerService.onDomainError { view.onDomainError(it) }
        sessionService.onDomainError { view.onDomainError(it) }
        userService.onDomainError { view.onDomainError(it) }
        purchaseInteractor.onDomainError { view.onDomainError(it) }

        // The string given by the view is passed unchanged to getPublicParamsAll. The resulting
        // list goes to onSuccessGetVideoDurationLimits.
        view.getVideoDurationLimits { paramsInteractor.getPublicParamsAll(it) }
        paramsInteractor.onSuccessGetPublicParamsAll { view.onSuccessGetVideoDurationLimits(it) }
        // Error details are dropped, and the view is only told that the request failed.
        paramsInteractor.onErrorGetParams { view.onErrorGetVideoDurationLimits() }
    }
}
