/*
 * Base class that gives every event a platform field, defaulting to android.
 */
package com.evdedex.agoraimages.analytics.models

open class AgoraAndroidEvent(val platform: String = "android")
