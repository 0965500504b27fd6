/*
 * Shows placeholder rows while gallery content loads, with one row for each Boolean in items. A
 * true value builds a shimmering skeleton over the row's frame, and a false value hides the
 * skeleton that row's holder last showed. Because holders are recycled, a holder bound false after
 * an earlier true bind clears the skeleton it built before.
 */
package com.evdedex.agoraimages.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderSkeletonItemBinding
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.ViewSkeletonScreen

class GallerySkeletonAdapter(private val items: List<Boolean>): RecyclerView.Adapter<GallerySkeletonAdapter.GalleryItemSkeletonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemSkeletonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GalleryItemSkeletonViewHolder(ViewHolderSkeletonItemBinding.inflate(layoutInflater).apply {
            // The binding is inflated without a parent, so the row's layout is set here to full
            // width and content height.
            this.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GalleryItemSkeletonViewHolder, position: Int) {
        if (items[position]) {
            holder.bind()
        } else {
            holder.stop()
        }
    }

    inner class GalleryItemSkeletonViewHolder(val binding: ViewHolderSkeletonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The reference lives on the holder, so stop() can hide the skeleton that bind() showed on
         * this same holder even after recycling.
         */
        var skeletonView: SkeletonScreen? = null

        fun bind() {
            // Each bind builds a new skeleton screen and replaces the stored reference. Any earlier
            // one is hidden first, so stop() hides the only one showing.
            skeletonView?.hide()
            skeletonView = ViewSkeletonScreen.Builder(binding.viewHolderSkeletonItemFrame)
                .load(R.layout.skeleton_gallery_item)
                .color(R.color.agora_shimmer_to)
                .show()
        }

        fun stop() {
            skeletonView?.hide()
        }
    }

}
