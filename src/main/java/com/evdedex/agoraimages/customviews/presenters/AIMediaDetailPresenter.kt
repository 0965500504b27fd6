/*
 * Connects a media detail view to four interactors by registering callbacks in both directions.
 * Each view action forwards its arguments to an interactor call, and each interactor success or
 * error callback forwards its result to a matching view method. Nothing is connected until
 * initialize runs. The presenter keeps no state of its own beyond the five references it receives.
 * Star, vote, delete and report failures reach their own view methods, while collection, credit,
 * power and like failures all reach view.onDomainError.
 */
package com.evdedex.agoraimages.customviews.presenters

import com.evdedex.agoraimages.customviews.media.IAIMediaDetailView
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.IMediaDetailViewInteractor
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor

class AIMediaDetailPresenter(
    val view: IAIMediaDetailView,
    val mediaDetailViewInteractor: IMediaDetailViewInteractor,
    val collectionsInteractor: ICollectionsInteractor,
    val powerMediasInteractor: IPowerMediasInteractor,
    val userInteractor: IUserInteractor) {

    /**
     * Call this before the view's actions are expected to reach an interactor, because every
     * handler is attached here.
     */
    fun initialize() {
        // atach actions to view
        view.addStarToMedia {
            mediaDetailViewInteractor.addStar(it)
        }

        // The result of addStar arrives through this separate callback rather than as a return
        // value, so both the request and the reply must be registered.
        mediaDetailViewInteractor.onSuccessAddStar {
            view.onSuccessAddStarToMedia(it)
        }

        mediaDetailViewInteractor.onErrorAddingStar {
            view.onErrorAddStarToMedia(it)
        }

        view.removeStarFromMedia {
            mediaDetailViewInteractor.removeStar(it)
        }

        mediaDetailViewInteractor.onSuccessRemoveStar {
            view.onSuccessRemoveStarFromMedia(it)
        }

        mediaDetailViewInteractor.onErrorRemovingStar {
            view.onErrorRemoveStarFromMedia(it)
        }


        // voting media
        view.voteMedia { vote, contestPhaseId ->
            mediaDetailViewInteractor.voteMedia(vote, contestPhaseId)
        }

        mediaDetailViewInteractor.onSuccessVoteMedia{
            view.onSuccessVoteMedia(it)
        }

        mediaDetailViewInteractor.onErrorVoteMedia {
            view.onErrorVoteMedia(it)
        }

        // delete selected media
        view.deleteMedia { mediaId ->
            mediaDetailViewInteractor.deleteMedia(mediaId)
        }
        // The delete success and error view methods take no arguments, so the view learns only the
        // outcome and must already know which media it asked to delete.
        mediaDetailViewInteractor.onSuccessDeleteMedia {
            view.onSuccessDeleteMedia()
        }
        mediaDetailViewInteractor.onErrorDeleteMedia {
            view.onErrorDeleteMedia()
        }

        // report selected media
        view.reportMedia { mediaReport ->
            mediaDetailViewInteractor.reportMedia(mediaReport.first, mediaReport.second)
        }

        // The view sends a report as a pair, and its first and second parts become the
        // interactor's two arguments in that order. Like deletion, the outcome reaches the view
        // without data.
        mediaDetailViewInteractor.onSuccessReportMedia {
            view.onSuccessReportMedia()
        }

        mediaDetailViewInteractor.onErrorReportMedia {
            view.onErrorReportMedia()
        }

        // get collections now
        view.getCollections {userid, refreshing ->
            collectionsInteractor.getCollections(userid, refreshing)
        }

        collectionsInteractor.onSuccessGetCollections {
            view.onSuccessGetCollections(it)
        }

        // handle save media
        view.saveMediaToCollection {mediaId, collectionId ->
            collectionsInteractor.addMediaToCollection(mediaId, collectionId)
        }

        collectionsInteractor.onSuccessAddMediaToCollections {
            view.onSuccessSaveMedia(it)
        }

        // This view action gives collectionId before mediaId and passes them on in that order.
        // Saving takes mediaId first, so the two must not be swapped when editing.
        view.deleteMediaFromCollection {collectionId, mediaId ->
            collectionsInteractor.deleteMediaFromCollection(collectionId, mediaId)
        }

        collectionsInteractor.onSuccessDeleteMedia {
            view.onSuccessDeleteMediaFromCollection()
        }

        view.createCollection { collectionName, media ->
            collectionsInteractor.createCollection(collectionName, media)
        }

        // Only the name of the created collection is passed to the view.
        collectionsInteractor.onSuccessCreateCollection {
            view.onSuccessCreateCollection(it.name)
        }

        // This is the only error callback registered on collectionsInteractor here, so the view
        // gets no operation-specific error for collections.
        collectionsInteractor.onDomainError {
            view.onDomainError(it)
        }

        /** handle credits to check the power of the media selected **/
        view.checkCredits {
            // No media or phase is passed in. The contestPhaseId that the view receives comes back
            // from the interactor in the success callback.
            powerMediasInteractor.checkCreditsToPower()
        }

        powerMediasInteractor.onSuccessCheckCredits{ contestPhaseId, credits ->
            view.onSuccessCheckCredits(contestPhaseId, credits)
        }

        powerMediasInteractor.onErrorCheckCredits {
            view.onDomainError(it)
        }

        /** handle power media now **/
        view.powerMedia {
            powerMediasInteractor.powerMedia(it)
        }

        powerMediasInteractor.onSuccessPowerMedia {
            view.onSuccessPowerMedia(it)
        }

        // This is a second error callback on powerMediasInteractor, separate from
        // onErrorCheckCredits. Both end in the same view method.
        powerMediasInteractor.onDomainError {
            view.onDomainError(it)
        }

        /** handle like user interaction **/
        view.likeUser { likeUser, mediaId ->
            userInteractor.likeUser(likeUser, mediaId)
        }

        userInteractor.onSuccessLikeUser {
            view.onSuccessLikeUser(it)
        }

        // Like failures also share view.onDomainError instead of having a dedicated view method.
        userInteractor.onErrorLikeUser {
            view.onDomainError(it)
        }
    }
}
