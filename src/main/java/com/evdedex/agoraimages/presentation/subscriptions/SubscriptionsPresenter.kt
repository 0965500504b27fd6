/*
 * Connects the subscriptions screen to the purchase interactor by registering callbacks in both
 * directions. The view's request hooks call into the interactor, and the interactor's success and
 * error hooks push results back to the view. All of this wiring happens once, in initialize, which
 * runs on the ON_CREATE lifecycle event when this observer is registered.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IPurchaseInteractor

class SubscriptionsPresenter(val view: ISubscriptionsFragment, val purchaseService: IPurchaseInteractor) : BasePresenter(view, purchaseService), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize()
    {
        super.initialize()

        // The view keeps this lambda and calls it when it wants the list. The result comes back
        // through the success or error hook registered just below.
        view.getSubscriptions( {
            purchaseService.getSubscriptions()
        })

        purchaseService.onSuccessGetSubscriptions{
            view.onSuccessGetSubscriptions(it)
        }
        purchaseService.onErrorGetSubscriptions {
            view.onErrorGetSubscriptions()
        }


        view.purchaseSubscription {
            purchaseService.purchaseSubscription(it)
        }
        purchaseService.onSuccessPurchaseSubscription {
            view.onSuccessPurchaseSubscription()
        }
        purchaseService.onErrorPurchaseSubscription {
            view.onErrorPurchaseSubscription()
        }

        view.getCurrentSubscription( {
            purchaseService.getCurrentSubscription()
        })

        purchaseService.onSuccessGetCurrentSubscription{
            view.onSuccessGetCurrentSubscription(it)
        }

        purchaseService.onDomainError {
            view.onDomainError(it)
        }
    }
}
