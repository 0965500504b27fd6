/*
 * Binds a list of media items to card views in a RecyclerView. An item with an id is filled in
 * with votes, author title, profile image, background image and reward stars. An item with an
 * empty id is left as a loading placeholder. Clicks are reported with the item and the position it
 * was bound at.
 */
package com.evdedex.agoraimages.presentation.contests.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.contest.AIMediaCardView
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

class AIMediaCardViewAdapter(
    val context: Context,
    val data: List<MediaDetailEntity>,
    private val onItemClickListener : OnRecyclerViewItemClickListener<MediaDetailEntity>? = null
): RecyclerView.Adapter<AIMediaCardViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_media_card_view, parent, false)

        return ViewHolder(layoutView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)

        // An item whose id is empty gets no data and only its spinner started, so it works as a
        // placeholder.
        if (TextUtils.isNotEmpty(item?.id)) {
            holder.bind(item!!, position)
        } else {
            holder.mCardView?.startLoad()
        }

    }

    /**
     * Returns null instead of throwing when the position is past the end of the list.
     */
    fun getItem(position: Int) : MediaDetailEntity? = if (position < data.size) data[position] else null

    /**
     * The cast succeeds only if the list given to the constructor really is an ArrayList;
     * otherwise it throws ClassCastException.
     */
    fun getDataAsArrayList(): ArrayList<MediaDetailEntity> = data as ArrayList<MediaDetailEntity>

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCardView: AIMediaCardView? = itemView.findViewById(R.id.view_holder_media_card_view_card)

        fun bind(
            entity: MediaDetailEntity,
            position: Int
        ) {

            mCardView?.apply {

                startLoad()

                entity.votingData?.votes?.let {
                    setVotesCounter(it)
                }

                // Uses the author's name when present and falls back to the username. If both are
                // null, no title is set.
                entity.authorName?.let {
                    setTitle(it)
                } ?: entity.authorUsername?.let {
                    setTitle(it)
                }

                entity.authorProfileImage?.let {
                    setProfileImage(it)
                }

                // The loading state ends only in the callback for the background image. When
                // standardImage is null, endLoad is not called here.
                entity.standardImage?.let {
                    setBackgroundImage(it) {
                        endLoad()
                    }
                }

                // Stars are shown only when a reward value exists and both isVoted and winner are
                // true. A null flag counts as false.
                if (entity.votingData?.rewardVote != null && true == entity.votingData?.isVoted && true == entity.votingData?.winner) {
                    setRewardStars(entity.votingData?.rewardVote!!)
                    showRewardStars()
                } else {
                    hideRewardStars()
                }

                // The lambda keeps the position from bind time, so it can be stale after items
                // move without being rebound.
                setOnClickListener {
                    onItemClickListener?.onItemClick(it, position, entity)
                }

            }

        }

    }

}
