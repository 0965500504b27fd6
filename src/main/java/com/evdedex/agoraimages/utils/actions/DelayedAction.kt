/*
 * Builds a one-shot callback through the fluent doAction and withDelay setters; execute then posts
 * it to a Handler after the delay, and cancel removes it if it has not yet run.
 */
package com.evdedex.agoraimages.utils.actions

import android.os.Handler

class DelayedAction {
    var delay: Long = 0
    var action: (() -> Unit)?=null
    var handler: Handler? = null
    var runnable: Runnable? = null

    fun doAction(action:() -> Unit) : DelayedAction {
        this.action = action
        return this
    }

    fun withDelay(delay: Long) :DelayedAction {
        this.delay = delay
        return this
    }

    fun execute() {
        if(action == null) throw Exception("Action not provided")

        runnable = Runnable {
            action!!.invoke()
        }

        // The no-argument Handler binds to the calling thread's Looper, so the action runs on the
        // thread that called execute.
        handler = Handler()
        handler!!.postDelayed(runnable!!, this.delay)
    }

    /**
     * Each execute replaces handler and runnable, so only the most recently posted run can be
     * removed.
     */
    fun cancel() {
        if(handler != null && runnable != null) {
            handler?.removeCallbacks(runnable!!)
        }
    }
}
