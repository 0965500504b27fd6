package com.evdedex.agoraimages.customviews.media

/**
 * DeleteMediaFromCollectionLambda<br></br>
 *
 * Lambda Action for AIMediaDetailView that forwards a delete from collection
 * event to the given function and marks the media as not in a collection.<br></br>
 *
 */
internal class DeleteMediaFromCollectionLambda(private val func: (String, String) -> Unit,
                                              private val view: AIMediaDetailView) :
    (Pair<String, String>) -> Unit {

    override fun invoke(collectionIdAndMediaId: Pair<String, String>) {

        // The first element is the collection id and the second is the media id.
        this.func.invoke(collectionIdAndMediaId.first, collectionIdAndMediaId.second)

        // The media is marked as not in a collection whichever collection id was removed. Nothing
        // changes when no media is loaded.
        view.mediaDetailEntity?.let { mediaDetailEntity ->

            mediaDetailEntity.isInCollection = false

            view.optionsBarView?.setMediaInfo(mediaDetailEntity)
        }
    }
}
