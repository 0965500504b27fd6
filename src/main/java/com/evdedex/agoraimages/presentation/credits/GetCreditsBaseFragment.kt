/*
 * Base for credit pages that receive string pairs from an event observer and pass them to
 * subclasses through updateValue.
 */
package com.evdedex.agoraimages.presentation.credits

import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment

import kotlin.Pair

abstract class GetCreditsBaseFragment : NewBaseFragment() {

    var onGetCreditsChildListener: OnGetCreditsChildListener? = null
    var tasksInProgress = 0

    abstract fun updateValue(value: Pair<String, String>)

    fun setObserver(observer: OnGetCreditsEventObserver) {
        // A value that arrives while isActive() is false is dropped, not queued.
        observer.startObserve {
            if (isActive())
                updateValue(it)
        }
    }

    fun setChildListener(listener: OnGetCreditsChildListener) {
        this.onGetCreditsChildListener = listener
    }

}
