/*
 * Forwards process-wide start and stop events, from the observer registered in
 * AgoraApplication.onCreate, to the application instance, logging each. Both calls do nothing
 * while the instance is null.
 */
package com.evdedex.agoraimages

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AgoraApplicationObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Log.d("OnLifecycleEvent", "onEnterForeground")
        AgoraApplication.instance?.onEnterForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Log.d("OnLifecycleEvent", "onEnterBackground")
        AgoraApplication.instance?.onEnterBackground()
    }

}
