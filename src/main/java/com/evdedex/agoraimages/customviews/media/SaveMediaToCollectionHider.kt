/*
 * Collapses the view's bottom sheet, skipping it while no sheet state exists.
 */
package com.evdedex.agoraimages.customviews.media

internal class SaveMediaToCollectionHider(private val view: AIMediaDetailView) {

    /**
     * Hide the sheet.
     */
    suspend fun hideSheet() {

        view.state?.hide()
    }
}
