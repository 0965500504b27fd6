/*
 * Binds one media detail entry to a RecyclerView row whose binding type depends on the entry.
 * Video entries use the video detail binding and others use the plain detail binding. Every other
 * method first resolves the custom detail view through that choice. Separate bind variants serve
 * wall rows, full rows with a header-only refresh, and contest voting rows. Voting rows also
 * listen for a bus event and keep that subscription in the view's disposables.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.customviews.media.AIMediaDetailView
import com.evdedex.agoraimages.customviews.media.AIMediaVideoDetailView
import com.evdedex.agoraimages.customviews.media.MediaItemExpandListener
import com.evdedex.agoraimages.databinding.ViewHolderMediaDetailItemBinding
import com.evdedex.agoraimages.databinding.ViewHolderMediaVideoDetailViewBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import io.reactivex.rxkotlin.addTo

/**
 *     Each view holder for media detail has a diferent binding Generic class, witch is only known in
 *     runtime
 */

class MediaDetailViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Casts the generic binding according to the entity's isVideo flag. If the holder was created
     * with the other binding type, the cast throws ClassCastException, so the binding must match
     * the entity being bound.
     */
    fun getMediaDetailViewForEntity(entity: MediaDetailEntity): AIMediaDetailView {
        return if (entity.isVideo) {
            (binding as ViewHolderMediaVideoDetailViewBinding).viewHolderAiMediaVideoDetailView
        } else {
            (binding as ViewHolderMediaDetailItemBinding).viewHolderAiMediaDetailView
        }
    }

    fun bindWallItem(entity: MediaDetailEntity, position: Int, isBlocked: Boolean = false) {
        val mediaDetailView = getMediaDetailViewForEntity(entity)
        mediaDetailView.showMediaDetailInfo(entity, position)

        // When the author is blocked and known, the author id is emitted on the view's block
        // stream. A null authorId emits nothing.
        if(isBlocked){
            entity.authorId?.let {
                mediaDetailView.blockUserStream.onNext(it)
            }
        }

        // Entries without an NFT link use actions type 1, the others type 7
        if(entity.nftLink.isNullOrBlank()) {
            mediaDetailView.setActionsType(1)
        } else {
            mediaDetailView.setActionsType(7)
        }

    }

    fun collapseIfNeeded(entity: MediaDetailEntity, listener: MediaItemExpandListener) {
        getMediaDetailViewForEntity(entity).collapseMediaIfNeeded(listener)
    }

    fun expand(entity: MediaDetailEntity) {
        getMediaDetailViewForEntity(entity).expand()
    }

    fun bind(
            entity: MediaDetailEntity,
            position: Int,
            actionsType: Int = 1,
            justUpdateHeader: Boolean = false,
            playerManagerTag: String,
            isBlocked: Boolean = false,
            isAwardGuessed: Boolean = false
    ) {

        val mediaDetailView = getMediaDetailViewForEntity(entity)

        if (entity.isVideo) {
            bindVideo(entity, playerManagerTag)
        }

        // With justUpdateHeader set, only the author info and the block state are refreshed, and
        // the media info and actions stay as they were.
        if (!justUpdateHeader) {
            mediaDetailView.showMediaDetailInfo(entity, position)
            mediaDetailView.setActionsType(actionsType)
        }

        mediaDetailView.setMediaAuthorInfo(entity)



        if (isBlocked) {
            entity.authorId?.let {
                mediaDetailView.blockUserStream.onNext(it)
            }
        }
    }

    fun hide(entity: MediaDetailEntity) {
        getMediaDetailViewForEntity(entity).gone()
        // Hides the resolved detail view and the row root. For plain bindings it also hides the
        // detail view through a safe cast, which yields null for video bindings.
        binding.root.gone()
        (binding as? ViewHolderMediaDetailItemBinding)?.viewHolderAiMediaDetailView?.gone()
    }

    private fun bindVideo(entity: MediaDetailEntity, managerTag: String) {
        // This is only reached for video entities, so the resolved view is the video detail view.
        val media = getMediaDetailViewForEntity(entity) as AIMediaVideoDetailView
        media.setPlayerManagerTag(managerTag)
    }

    fun bindVoting(
            entity: MediaDetailEntity,
            actionsType: Int,
            contest: ContestEntity? = null,
            position: Int,
            playerManagerTag: String,
            contestVoting: ContestVotingDetailEntity? = null
    ) {
        val mediaDetailView = getMediaDetailViewForEntity(entity)

        if (entity.isVideo) {
            bindVideo(entity, playerManagerTag)
        }

        mediaDetailView.showMediaDetailInfo(entity, position)

        mediaDetailView.setActionsType(actionsType)

        // The phase and the contest are set only when they are supplied. A null contestVoting or
        // currentPhaseId leaves the phase unchanged.
        contestVoting?.currentPhaseId?.let { phaseId -> mediaDetailView.setContestPhase(phaseId) }
        contest?.let { contest -> mediaDetailView.setContest(contest) }
        mediaDetailView.mediaPosition = position

        // A voting error for this contest switches the actions to type 2
        RxBus.listen(Pair::class.java, EventIDs.MEDIA_VOTED_ERROR.id).subscribe {
            // Events whose first element differs from this contest's id are ignored. With a null
            // contest, only events whose first element is null match.
            if (it.first == contest?.id)
                mediaDetailView.setActionsType(2)
        }.addTo(mediaDetailView.disposables)
    }
}
