package com.evdedex.agoraimages.customviews.media

/**
 * ReportMediaLambda<br></br>
 *
 * Lambda for AIMediaDetailView that forwards a report media event
 * to the given function.<br></br>
 *
 */
internal class ReportMediaLambda(private val func: (Pair<String, String>) -> Unit) :
    (Pair<String, String>) -> Unit {

    /**
     * Unlike the other forwarders, the pair is passed on whole rather than split.
     */
    override fun invoke(idAndAuthor: Pair<String, String>) {

        this.func.invoke(idAndAuthor)
    }
}
