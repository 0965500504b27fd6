/*
 * Success and error callbacks that report a thank-you action back to the implementing view.
 */
package com.evdedex.agoraimages.customviews

interface IAIThankYouView {
    fun onErrorThankYou()
    fun onSuccessThankYou()
}
