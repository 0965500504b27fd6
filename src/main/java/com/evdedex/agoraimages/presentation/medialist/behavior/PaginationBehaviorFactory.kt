/*
 * Builds each media-list pagination behavior by resolving it from Koin through
 * KoinJavaComponent.inject and reading the Lazy's value at once, so every getter returns a
 * resolved instance typed as MediaListPaginationBehavior. Callers pick a list source by calling
 * the matching getter. Whether a call yields a fresh object or a shared one depends on how each
 * type is declared in the Koin modules.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class PaginationBehaviorFactory {
    companion object {
        fun getSearchPaginationBehavior(): MediaListPaginationBehavior =
            inject<SearchMediaListPagination>(SearchMediaListPagination::class.java).value

        fun getProfileGalleryPaginationBehavior(): MediaListPaginationBehavior =
            inject<ProfileGalleryMediaListPagination>(ProfileGalleryMediaListPagination::class.java).value


        /**
         * lastMediaDate is handed to the Koin definition as a parameter even when null; the
         * default gives a gallery that starts with no date cursor.
         */
        fun getPoweredMediasGalleryPaginationBehavior(lastMediaDate: Long? = null): MediaListPaginationBehavior =
            inject<PoweredGalleryMediaListPagination>(
                PoweredGalleryMediaListPagination::class.java,
                null,
                { parametersOf(lastMediaDate) }).value

        fun getContestPhaseMediaPaginationBehavior(): MediaListPaginationBehavior =
            inject<ContestPhaseMediaPagination>(ContestPhaseMediaPagination::class.java).value

        /**
         * The contest id reaches the definition through parametersOf, so each call can be bound to
         * a different contest.
         */
        fun getContestPhasesMediaPaginationBehavior(contestId : String): MediaListPaginationBehavior =
            inject<ContestPhasesMediaPagination>(ContestPhasesMediaPagination::class.java,null,{ parametersOf(contestId)}).value

        /**
         * The collection id is passed as a Koin parameter in the same way as the contest id.
         */
        fun getCollectionMediasPaginationBehaviour(collectionId: String): MediaListPaginationBehavior =
            inject<CollectionsMediaListPagination>(
                CollectionsMediaListPagination::class.java,
                null,
                { parametersOf(collectionId) }).value

        fun getDiscoverMediasPaginationBehaviour(): MediaListPaginationBehavior =
            inject<DiscoverMediaListPagination>(DiscoverMediaListPagination::class.java).value

        fun getTopMediasPaginationBehaviour(): MediaListPaginationBehavior =
            inject<TopMediasListPagination>(TopMediasListPagination::class.java).value

        fun getPoweredMediasFeedPaginationBehaviour(): MediaListPaginationBehavior =
            inject<PoweredMediasFeedPagination>(PoweredMediasFeedPagination::class.java).value


    }

}
