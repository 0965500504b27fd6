package com.evdedex.agoraimages.utils.zendesk

import android.content.Context

/**
 * Holds who the help desk screens speak for: the signed-in user's id, or nobody (anonymous).
 */
object ZendeskManager {

    var context: Context? = null
        private set

    /** The signed-in user's id; null while anonymous. */
    var identity: String? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun setIdentity(userId: String?) {
        identity = userId
    }

    fun setAnonymousIdentity() {
        identity = null
    }
}
