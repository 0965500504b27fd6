/*
 * Shows placeholder shimmer rows while notifications load, with one row per boolean. A true entry
 * builds and shows a skeleton in its row, and a false entry hides the skeleton that holder last
 * showed.
 */
package com.evdedex.agoraimages.presentation.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.databinding.ViewHolderSkeletonItemBinding

/**
 * The list size sets the row count, and each value decides whether that row animates.
 */
class NotificationsSkeletonAdapter(private val items: List<Boolean>) :
    RecyclerView.Adapter<NotificationsSkeletonAdapter.NotificationsSkeletonViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NotificationsSkeletonViewHolder(
        ViewHolderSkeletonItemBinding.inflate(
            LayoutInflater.from(parent.context)
        ).apply {
            // The binding is inflated without a parent, so the root gets explicit full-width
            // params here.
            root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NotificationsSkeletonViewHolder, position: Int) {
        // Recycled holders keep their skeleton reference, so a false entry hides whatever that
        // holder showed before.
        if (items[position]) holder.bind() else holder.stop()
    }

    inner class NotificationsSkeletonViewHolder(val binding: ViewHolderSkeletonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the most recently shown skeleton so that bind and stop can hide it.
         */
        var skeletonView: ViewSkeletonScreen? = null

        fun bind() {
            // Each bind hides the previous skeleton, then builds a new one and replaces the stored
            // reference, which stop() later hides.
            skeletonView?.hide()
            // Loads the cell layout into the frame and shimmers the given container with the given
            // color.
            skeletonView = ViewSkeletonScreen.Builder(binding.viewHolderSkeletonItemFrame)
                .load(R.layout.skeleton_notification_cell)
                .color(R.color.agora_shimmer_to)
                .shimmerView(R.id.skeleton_notification_cell_shimmer_container)
                .show()
        }

        fun stop() {
            skeletonView?.hide()
        }

    }

}
