/*
 * Callbacks from the photo options bars to their host; for votes and guesses the host calls the
 * passed lambda once submission succeeds.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

/**
 * IPhotoActionClickedListener
 */
interface IPhotoActionClickedListener {

    fun onStarClicked()

    fun onCreateCollection(collectionName: String)

    fun onMediaSave(collectionId:String, mediaId:String)

    fun onLoadMoreCollections(updatedAt:Long)

    fun onRightActionClicked()

    fun onPowerMediaClicked()

    fun onVoteClicked(onVoteSubmitted:() -> Unit)

    fun onGuessClicked(onGuessSubmitted:() -> Unit)

}
