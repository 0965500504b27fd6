/*
 * Callbacks for loading and showing an ad, and for reporting unavailable video.
 */
package com.evdedex.agoraimages.presentation.dialogs

interface IDialogListener {
    fun loadAd()
    fun showAd()
    fun videoNotAvailable()
}
