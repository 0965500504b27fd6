package com.evdedex.agoraimages.tracking

import android.app.Application
import android.util.Log

/**
 * Reports handled errors and notable events. The app ships no crash-reporting service, so the
 * reports go to the device log, tagged with the user they happened to.
 */
class ErrorReporter private constructor() {

    private var userIdentifier: String? = null

    fun setUserIdentifier(id: String?) {
        userIdentifier = id
    }

    fun log(message: String?) {
        Log.w(TAG, "[user $userIdentifier] $message")
    }

    fun log(throwable: Throwable?) {
        Log.w(TAG, "[user $userIdentifier] ${throwable?.message}", throwable)
    }

    companion object {
        private const val TAG = "ErrorReporter"

        @JvmField
        val instance = ErrorReporter()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initialize(application: Application) {
            instance.log("Started ${application.packageName}")
        }
    }
}
