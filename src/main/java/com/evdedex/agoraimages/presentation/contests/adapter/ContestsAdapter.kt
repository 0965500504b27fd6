/*
 * Holds a growing list of contests and shows each one in an AIContestCard inside a RecyclerView.
 * Every view type is inflated from the same layout into a ContestViewHolder. On binding, the
 * holder gets a button listener that reports the contest and its position, and video contests also
 * get the player manager tag. Callers add contests in batches, clear the list or replace a contest
 * matched by id.
 */
package com.evdedex.agoraimages.presentation.contests.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.contest.AIContestCard
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

class ContestsAdapter (
        private val onItemClickListener: OnRecyclerViewItemClickListener<ContestEntity>? = null,
        private val playerManagerTag: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only copy of the items, which contestList exposes read-only.
     */
    private val mContestList: MutableList<ContestEntity> = mutableListOf()

    val contestList: List<ContestEntity>
        get() = mContestList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout, so itemType changes how items are recycled but
        // not how they look.
        return if (viewType == 0)
            ContestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_request_list_single_item, parent, false))
        else
            ContestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_request_list_single_item, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return mContestList[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = mContestList[position]

        // onCreateViewHolder builds a ContestViewHolder for every view type, so both casts hold.
        setListeners((holder as ContestViewHolder) as ContestBaseViewHolder, position, entity)
        setContestBase((holder) as ContestBaseViewHolder, entity, position, playerManagerTag)

    }

    private fun setContestBase(
        holder: ContestBaseViewHolder,
        contest: ContestEntity,
        position: Int,
        playerManagerTag: String
    ) {

        // Only video contests receive the tag, so a recycled card keeps any tag set by an earlier
        // video item.
        if (contest.isVideo())
            holder.contestView.setPlayerManagerTag(playerManagerTag)

        holder.contestView.setContestInfo(contest, position)
    }

    private fun setListeners(
        holder: ContestBaseViewHolder,
        position: Int,
        item: ContestEntity
    ) {

        holder.contestView.setOnButtonClickListener {
            onItemClickListener?.onItemClick(it, position, item)
        }

    }

    override fun getItemCount(): Int = mContestList.size

    /**
     * Adds to the items already held instead of replacing them; call clearList first to start
     * over.
     */
    fun setNewContestList(data: List<ContestEntity>) {
        mContestList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView, so a later notify call, such as the one in
     * setNewContestList, is needed before the empty list is shown.
     */
    fun clearList() = mContestList.clear()

    fun replaceItem(contest: ContestEntity) {

        val id = contest.id
        // Matches on id and takes the first match; if the id is not present, nothing changes and
        // nothing is redrawn.
        val index = mContestList.indexOfFirst { it.id == id }

        if (-1 != index) {
            mContestList[index] = contest
            notifyDataSetChanged()
        }

    }

    /**
     * Gives the bind code one type to work with, holding just the contest card.
     */
    abstract class ContestBaseViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        abstract var contestView: AIContestCard
    }

    inner class ContestViewHolder(viewItem: View) : ContestBaseViewHolder(viewItem) {

        // The card is always looked up from the item view; assigning a new one has no effect.
        override var contestView: AIContestCard
            get() = itemView.findViewById(
                R.id.view_holder_request_list_single_item_view
            ) as AIContestCard
            set(value) {}
    }

}
