package com.evdedex.agoraimages.customviews.media

internal class ShowCollectionsSheetAction(private val view: AIMediaDetailView) {

    /**
     * Show the sheet for picking a collection.
     */
    suspend fun showSheet() {

        // Throws if the sheet content has not yet composed and set the state.
        view.state!!.show()
    }
}
