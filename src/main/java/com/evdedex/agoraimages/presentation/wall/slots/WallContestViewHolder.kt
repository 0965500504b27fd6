/*
 * Shows a wall item's contests as a horizontal row. bind hands the item's contest list and the
 * click listener to a new ContestsAdapter that carries the holder's playerManagerTag, attaches it
 * with a horizontal LinearLayoutManager, and then sets the list's end padding from the contest
 * count.
 */
package com.evdedex.agoraimages.presentation.wall.slots

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.databinding.ViewHolderWallContestItemBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.wall.WallItemContestEntity
import com.evdedex.agoraimages.presentation.contests.adapter.ContestsAdapter
import com.evdedex.agoraimages.utils.extensions.toPx
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

class WallContestViewHolder(
    val context: Context,
    val binding: ViewHolderWallContestItemBinding,
    val playerManagerTag: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call builds a fresh adapter and layout manager, so a recycled holder replaces the
     * previous item's contests instead of updating them.
     */
    fun bind(
        contestsData: WallItemContestEntity,
        listener: OnRecyclerViewItemClickListener<ContestEntity>
    ) {
        initAdapter(contestsData, listener)
    }

    private fun initAdapter(
        contestsData: WallItemContestEntity,
        listener: OnRecyclerViewItemClickListener<ContestEntity>
    ) {
        val adapter = ContestsAdapter(listener, playerManagerTag)
        adapter.setNewContestList(contestsData.contestList)
        
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.viewHolderWallContestItemRv.layoutManager = manager
        binding.viewHolderWallContestItemRv.adapter = adapter

        // Extra end padding only when there is more than one contest.
        val end = if (contestsData.contestList.size > 1) 10.toPx(context).toInt() else 0
        // setPadding sets all four sides, so start, top and bottom become 0; three contests give
        // an end of 10.toPx(context), while one or none give 0.
        binding.viewHolderWallContestItemRv.apply {
            setPadding(0, 0, end, 0)
        }
    }
}
