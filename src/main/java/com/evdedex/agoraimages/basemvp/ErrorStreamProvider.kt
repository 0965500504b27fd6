package com.evdedex.agoraimages.basemvp

import androidx.lifecycle.MutableLiveData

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
