/*
 * Shows a column of shimmering placeholder rows, one for each Boolean in the list: true starts a
 * skeleton on that row and false hides one. onBindViewHolder picks bind or stop. Each holder keeps
 * its own SkeletonScreen between binds, so hiding always acts on the screen that holder last
 * showed.
 */
package com.evdedex.agoraimages.presentation.contests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.databinding.ViewHolderSkeletonItemBinding
import com.ethanhua.skeleton.SkeletonScreen

class ContestsSkeletonAdapter(private val items: List<Boolean>) :
    RecyclerView.Adapter<ContestsSkeletonAdapter.ContestsSkeletonViewHolder>() {

    inner class ContestsSkeletonViewHolder(val binding: ViewHolderSkeletonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var skeletonView: SkeletonScreen? = null

        fun bind() {
            val view = binding.viewHolderSkeletonItemFrame
            // Holders are recycled, so any skeleton from an earlier bind is hidden before its
            // reference is overwritten and lost.
            skeletonView?.hide()
            skeletonView = ViewSkeletonScreen.Builder(view)
                .load(R.layout.skeleton_contest_list)
                .color(R.color.agora_shimmer_to)
                .shimmerView(R.id.skeleton_contest_shimmer_container)
                .show()
        }

        fun stop() {
            skeletonView?.hide()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestsSkeletonViewHolder {
        val binding =
            ViewHolderSkeletonItemBinding
                .inflate(
                    LayoutInflater.from(parent.context)
                )
        // Inflating without a parent leaves the root with no layout params, so the row is given
        // full width and content height here.
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = params
        return ContestsSkeletonViewHolder(binding)
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ContestsSkeletonViewHolder, position: Int) {
        if (items[position]) holder.bind() else holder.stop()
    }

}
