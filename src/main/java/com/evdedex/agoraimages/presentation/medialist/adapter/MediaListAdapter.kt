/*
 * Shows a list of media entities in a RecyclerView, using a video layout for items whose isVideo
 * is true and an image layout for the rest. Binding is handed to MediaDetailViewHolder, which
 * either takes the voting path or the normal path, depending on actionsType and on whether a
 * contest has been set. The adapter owns the medias list and changes those entities in place for
 * votes, guesses and edits. Expanded ids arrive through the MediaItemExpandListener callback and
 * are replayed when rows are bound again.
 */
package com.evdedex.agoraimages.presentation.medialist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.customviews.media.MediaItemExpandListener
import com.evdedex.agoraimages.databinding.ViewHolderMediaDetailItemBinding
import com.evdedex.agoraimages.databinding.ViewHolderMediaVideoDetailViewBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.CustomMediaData
import com.evdedex.agoraimages.entitites.media.GuessDataEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailViewHolder
import com.evdedex.agoraimages.utils.TextUtils

class MediaListAdapter(val context: Context,
                       val medias: ArrayList<MediaDetailEntity>,
                       private val showUser: Boolean = true,
                       private val actionsType: Int = 1,
                       private val playerManagerTag: String,
                       private val contestVoting: ContestVotingDetailEntity? = null) : RecyclerView.Adapter<MediaDetailViewHolder<out ViewDataBinding>>(), MediaItemExpandListener {

    private var contestPhase: PhaseEntity? = null
    private var contestEntity: ContestEntity? = null
    private var guessedMediaId: String? = null
    /**
     * Applies to the next non-voting bind only, because onBindViewHolder resets it to false
     * straight after that bind.
     */
    private var updateJustUserHeader = false
    // Action types that show the voting controls
    private val votingTypes = listOf(2, 4)
    /**
     * Evaluated once at construction, so a later change of mode needs a new adapter; for example,
     * actionsType 3 gives false.
     */
    private val isVotingEnabled = votingTypes.contains(actionsType)
    private var votedMediaId: String? = null
    /**
     * Holds the ids reported through onMediaExpanded, so recycled holders can bring back each
     * row's expanded state; removeMedia drops an id from it.
     */
    private var expandedMedias = arrayListOf<String>()

    companion object {
        private const val TYPE_MEDIA_IMAGE = 1
        private const val TYPE_MEDIA_VIDEO = 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaDetailViewHolder<out ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than TYPE_MEDIA_VIDEO, including TYPE_MEDIA_IMAGE, gets the image
        // layout.
        val viewBinding: ViewDataBinding = if (viewType == TYPE_MEDIA_VIDEO) ViewHolderMediaVideoDetailViewBinding.inflate(inflater)
        else ViewHolderMediaDetailItemBinding.inflate(inflater)
        // The binding is inflated without a parent, so the layout params are set here to fill the
        // row width and wrap the height.
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = params
        return MediaDetailViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    override fun onBindViewHolder(holder: MediaDetailViewHolder<out ViewDataBinding>, position: Int) {
        val media = getItemAt(position)
        // getItemAt returns null for a position past the end of the list, and such a row is left
        // unbound.
        if (media != null && (holder.binding is ViewHolderMediaDetailItemBinding || holder.binding is ViewHolderMediaVideoDetailViewBinding)) {
            val mediaExpanded = expandedMedias.contains(media.id)
            holder.getMediaDetailViewForEntity(media).setUseHeaderVisibility(showUser)
            val contest = contestEntity
            // Voting controls need both a voting actionsType and a contest set through setContest;
            // without a contest, even voting types use the normal bind.
            if (isVotingEnabled && contest != null) {
                holder.bindVoting(media, actionsType, contest, position, playerManagerTag, contestVoting)
            } else {
                // Writes contest info onto the entity itself, so it is filled once and kept for
                // later binds.
                if (media.customMediaData == null && contestEntity != null) {
                    media.customMediaData = CustomMediaData(contestId = contestEntity?.id, contestName = contestEntity?.title)
                }
                // Any non-null guessed id, even an empty one, counts as guessed here.
                holder.bind(media, position, actionsType, updateJustUserHeader, playerManagerTag, isAwardGuessed = guessedMediaId != null)
                updateJustUserHeader = false
            }
            if (!mediaExpanded) {
                // Passes this adapter as the listener, so expanding the row reports its id back
                // into expandedMedias.
                holder.collapseIfNeeded(media, this)
            } else {
                holder.expand(media)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            getItemAt(position)?.isVideo == true -> TYPE_MEDIA_VIDEO
            else -> TYPE_MEDIA_IMAGE
        }
    }

    fun addMedias(medias: List<MediaDetailEntity>?) {
        medias?.let {
            this.medias.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts at the top by default; when the list was empty before, it does a full refresh
     * instead of an insert animation.
     */
    fun addMedia(media: MediaDetailEntity, position: Int = 0) {
        medias.add(position, media)
        if (medias.size == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(position)
        }
    }

    fun getPositionForMediaId(mediaId: String) : Int {
        // An unknown id gives 0, the same as the first item; for example, ids [a, b] with "c"
        // gives 0 and with "b" gives 1.
        return Math.max(0, medias.find { it.id == mediaId }?.let { medias.indexOf(it) } ?: 0)
    }

    fun removeMedia(mediaId: String) {
        val media = medias.find { it.id == mediaId }
        media?.let {
            medias.remove(media)
            expandedMedias.remove(mediaId)
        }
        // Refreshes even when no media matched.
        notifyDataSetChanged()
    }

    /**
     * Only stores the id; no entity is marked and no refresh is sent.
     */
    fun setVotedMediaId(mediaId: String?) {
        votedMediaId = mediaId
    }

    /**
     * Unlike setMediaGuessed, sends no refresh, so only rows bound afterwards show the guess.
     */
    fun setGuessMediaId(mediaId: String?) {
        updateListWithGuessData(mediaId)
    }

    fun setContestPhase(contestPhase: PhaseEntity?) {
        this.contestPhase = contestPhase
    }

    fun setContest(contest: ContestEntity?) {
        this.contestEntity = contest
    }

    fun disableVoting() {
        for (media in medias) {
            media.isVoteAllowed = false
        }
        notifyDataSetChanged()
    }

    override fun onMediaExpanded(mediaId: String) {
        expandedMedias.add(mediaId)
    }

    fun setMediaVoted(mediaId: String?) {
        votedMediaId = mediaId
        // A non-empty id marks only that media as voted and leaves the others as they are; a null
        // or empty id clears every vote. No refresh is sent.
        if (TextUtils.isNotEmpty(votedMediaId)) {
            medias.find { it.id == mediaId }?.setVoted(true)
        } else {
            for (media in medias) {
                media.setVoted(false)
            }
        }
    }

    fun setMediaGuessed(mediaId: String?) {
        updateListWithGuessData(mediaId)
        notifyDataSetChanged()
    }

    private fun updateListWithGuessData(mediaId: String?) {
        guessedMediaId = mediaId
        // A null or empty id leaves each entity's existing guessDataEntity unchanged.
        if (TextUtils.isNotEmpty(guessedMediaId)) {
            for (media in medias) {
                media.guessDataEntity = getGuessedDataEntity(media.id, guessedMediaId)
            }
        }
    }

    private fun getGuessedDataEntity(mediaId: String?, guessedMediaId: String?): GuessDataEntity {
        // With guessed id "b", media "b" gets a first value of true and every other media gets
        // false; the second value is always true.
        return GuessDataEntity(mediaId == guessedMediaId, true, guessedMediaId)
    }

    fun updateMedia(media: MediaDetailEntity?) {
        val neededMedias = medias.filter { it.id == media?.id }
        // Acts only when exactly one entry matches, so a missing id or a duplicated id leaves the
        // list untouched.
        if (neededMedias.size == 1) {
            val mediaDetail = neededMedias[0]
            val position = medias.indexOf(mediaDetail)
            // Copies just these fields onto the stored entity, so vote, guess and custom data on
            // it are kept.
            mediaDetail.apply {
                isStarred = media?.isStarred ?: false
                hearts = media?.hearts!!
                mediaDescription = media.mediaDescription
                location = media.location
                createdAt = media.createdAt
                hashtags = media.hashtags
            }
            notifyItemChanged(position)
        }
    }

    private fun getItemAt(position: Int): MediaDetailEntity? {
        return if (position < medias.size) medias[position]
        else null
    }

}
