package com.evdedex.agoraimages.customviews.media

/**
 * AddStarToMediaLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards the media id
 * of an add star event to the given function.<br></br>
 *
 */
internal class AddStarToMediaLambda(private val func: (String) -> Unit) : (String) -> Unit {
    /**
     * Passes the id through unchanged, including an empty id.
     */
    override fun invoke(id: String) {
        this.func.invoke(id)
    }
}
