/*
 * Connects the phone prefix screen to its interactor when the lifecycle reaches ON_CREATE. Each
 * query from the view triggers a prefix lookup, and the interactor's success and error callbacks
 * are routed back to the view's list and error handlers.
 */
package com.evdedex.agoraimages.presentation.editProfile.phoneNumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor

class PhonePrefixSearchPresenter(val view: IPhonePrefixSearchFragment, val interactor: IPhonePrefixSearchInteractor)
    : BasePresenter(view, interactor), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        // Registering here subscribes to the fragment's query subject, which must happen before
        // the fragment emits its initial empty query.
        view.getPhonePrefixList {
            interactor.getPhonePrefixes(it)
        }

        interactor.onSuccessGetPhonePrefixes {
            view.onSuccessGetPhonePrefixList(it)
        }
        
        interactor.onErrorGetPhonePrefixes { 
            view.onErrorGetPhonePrefixList()
        }
    }
}
