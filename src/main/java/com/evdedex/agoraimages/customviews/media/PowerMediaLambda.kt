package com.evdedex.agoraimages.customviews.media

/**
 * PowerMediaLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards the media id
 * of a power media event to the given function.<br></br>
 *
 */
internal class PowerMediaLambda(private val func: (String) -> Unit) : (String) -> Unit {
    /**
     * Passes the id through unchanged, including an empty id.
     */
    override fun invoke(id: String) {
        this.func.invoke(id)
    }
}
