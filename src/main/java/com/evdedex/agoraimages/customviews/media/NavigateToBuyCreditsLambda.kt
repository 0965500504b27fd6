package com.evdedex.agoraimages.customviews.media

/**
 * NavigateToBuyCreditsLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView used when navigating to buy credits.<br></br>
 *
 */
internal object NavigateToBuyCreditsLambda : (Pair<String, String>) -> Unit {

    override fun invoke(stringsPair: Pair<String, String>) {

        // toIntOrNull returns null instead of throwing on non-integer text.
        stringsPair.second.toIntOrNull()
    }
}
