package com.evdedex.agoraimages.customviews.media

/**
 * GetCollectionsLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards a get collections
 * event to the given function.<br></br>
 *
 */
internal class GetCollectionsLambda(private val func: (String, Long) -> Unit) :
    (Pair<String, Long>) -> Unit {

    /**
     * Splits the pair into its String and Long arguments, keeping their order.
     */
    override fun invoke(nameAndQueryPair: Pair<String, Long>) {

        this.func.invoke(nameAndQueryPair.first, nameAndQueryPair.second)
    }
}
