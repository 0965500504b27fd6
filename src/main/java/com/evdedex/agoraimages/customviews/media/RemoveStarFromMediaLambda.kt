package com.evdedex.agoraimages.customviews.media

/**
 * RemoveStarFromMediaLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards the media id
 * of a remove star event to the given function.<br></br>
 *
 */
internal class RemoveStarFromMediaLambda(private val func: (String) -> Unit) : (String) -> Unit {
    /**
     * Passes the id through unchanged, including an empty id.
     */
    override fun invoke(id: String) {
        this.func.invoke(id)
    }
}
