package com.evdedex.agoraimages.tracking

import android.os.Bundle

/**
 * Every method has an empty default body. Implementations override only what their backend
 * supports, and other calls do nothing.
 */
interface Tracker {
	/**
	 * This method can be used to track a screen view in user tracking system
	 * @param screenName the name of the screen as possible to be shown to the user
	 */
	fun trackScreen(screenName: String) {}

	/**
	 * This method can be used to send any custom event to user tracking system
	 */
	fun trackEvent(event: String, params: Bundle) {}

	/**
	 * This method can be used to send any custom event to user tracking system
	 */
	fun trackEvent(categoryId: String, actionId: String, labelId: String) {}

	/**
	 * This method can be used to send any custom event to user tracking system
	 */
	fun trackEvent(event: String, valueToSum: Double) {}

	/**
	 * This method can be used to send any custom event to user tracking system
	 */
	fun trackEvent(params: Bundle) {}

	/**
	 * This method can be used to set any custom user property to user tracking system
	 */
	fun setUserProperty(key: String, param: String) {}
}
