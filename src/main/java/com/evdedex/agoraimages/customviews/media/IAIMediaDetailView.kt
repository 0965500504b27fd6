/*
 * Declares the view contract for a media detail screen and extends the power-medias view and
 * domain-error contracts. Action methods such as starring, reporting, deleting, voting and
 * collection handling take a function that performs the request. Most actions have paired
 * onSuccess and onError callbacks. deleteMediaFromCollection and likeUser only have a success
 * callback.
 */
package com.evdedex.agoraimages.customviews.media

import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import com.evdedex.agoraimages.presentation.power.IPowerMediasView

interface IAIMediaDetailView : IPowerMediasView, IDomainErrorFragment {

    fun addStarToMedia(func: (String) -> Unit)

    fun onSuccessAddStarToMedia(media: MediaDetailEntity)

    fun onErrorAddStarToMedia(errorEntity: ErrorEntity)

    fun removeStarFromMedia(func: (String) -> Unit)

    fun onSuccessRemoveStarFromMedia(media: MediaDetailEntity)

    fun onErrorRemoveStarFromMedia(errorEntity: ErrorEntity)

    /**
     * The report request function receives its two string arguments as one Pair.
     */
    fun reportMedia(func: (Pair<String, String>) -> Unit)

    fun onSuccessReportMedia()

    fun onErrorReportMedia()

    fun deleteMedia(func: (String) -> Unit)

    fun onSuccessDeleteMedia()

    fun onErrorDeleteMedia()

    /**
     * Voting passes the full MediaDetailEntity plus a string, and its success callback gets a
     * VoteMediaEntity rather than the detail entity.
     */
    fun voteMedia(func: (MediaDetailEntity, String) -> Unit)

    fun onSuccessVoteMedia(media: VoteMediaEntity)

    fun onErrorVoteMedia(errorEntity: ErrorEntity)

    fun getCollections(func: (String, Long) -> Unit)

    fun onSuccessGetCollections(data: List<CollectionEntity>)

    fun onErrorGetCollections()

    /**
     * Creating a collection takes a name-like string and a list of strings. On success, only the
     * collection name comes back.
     */
    fun createCollection(func: (String, List<String>) -> Unit)

    fun onSuccessCreateCollection(collectionName: String)

    fun onErrorCreateCollections()

    fun saveMediaToCollection(func: (String, String) -> Unit)

    fun onSuccessSaveMedia(collection: CollectionEntity)

    fun onErrorSaveMedia()

    fun deleteMediaFromCollection(func: (String, String) -> Unit)

    fun onSuccessDeleteMediaFromCollection()

    fun likeUser(func: (String, String) -> Unit)

    fun onSuccessLikeUser(likeUserEntity: LikeUserEntity)
}
