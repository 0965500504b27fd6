package com.evdedex.agoraimages.customviews.media

/**
 * CreateCollectionLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards a create collection
 * event to the given function and marks the media as in a collection.<br></br>
 *
 */
internal class CreateCollectionLambda(private val func: (String, List<String>) -> Unit,
                                     private val view: AIMediaDetailView) :
    (Pair<String, List<String>>) -> Unit {

    override fun invoke(idTagsPair: Pair<String, List<String>>) {

        // The first element is the media id and the second is the tags. They are forwarded in that
        // order.
        this.func.invoke(idTagsPair.first, idTagsPair.second)

        // The flag is set only after the callback returns, and only when media is loaded. The
        // options bar is then redrawn.
        view.mediaDetailEntity?.let { mediaDetailEntity ->

            mediaDetailEntity.isInCollection = true

            view.optionsBarView?.setMediaInfo(mediaDetailEntity)
        }
    }
}
