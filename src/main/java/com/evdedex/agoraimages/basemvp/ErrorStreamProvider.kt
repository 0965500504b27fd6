package com.evdedex.agoraimages.basemvp

import android.arch.lifecycle.MutableLiveData

/**
 * Abstraction responsible to provide an stream of error events
 */
interface ErrorStreamProvider {
    /**
     * Provides the observable stream
     *
     * @return the information stream object with all error events
     */
    fun provide(): MutableLiveData<String>
}
