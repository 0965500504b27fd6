/*
 * Shows a list of media entities in a RecyclerView, optionally preceded by a single header row
 * that displays the title. Whenever the title is non-empty, adapter positions are one higher than
 * list indices. getItemCount, getItemViewType and getItemAt account for that offset, as do the
 * notify calls in addMedias and updateMedia. onCreateViewHolder picks a title or media holder from
 * the view type, and onBindViewHolder passes the media holder the entity, its adapter position,
 * the column count and the click listener. The media holder dispatches on the entity's type string
 * to an image or video binding, each of which loads a resized picture and toggles the voted tag.
 */
package com.evdedex.agoraimages.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderGallerySingleItemBinding
import com.evdedex.agoraimages.databinding.ViewHolderSectionTitleItemBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import java.io.File

/**
 * The list passed in as medias is kept by reference and changed in place by addMedias, clear and
 * removeMedia, so anything else holding that list sees those changes. numberOfColumns only selects
 * the picture width: 2 gives the wider size, and any other value gives the 3-column size.
 */
open class GallerySimpleAdapter<T : MediaDetailEntity> (
    val medias: ArrayList<T>,
    val onItemClickListener: OnRecyclerViewItemClickListener<T>? = null,
    val numberOfColumns: Int = 3,
    var title: String? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewContainer = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_MEDIA gets the title holder.
        return if (viewType == TYPE_MEDIA) {
            GalleryImageItemViewHolder<T>(ViewHolderGallerySingleItemBinding.inflate(viewContainer))
        } else {
            GalleryTitleViewHolder(ViewHolderSectionTitleItemBinding.inflate(viewContainer))
        }
    }

    override fun getItemCount(): Int {
        // The header counts as one row when TextUtils.isNotEmpty accepts the title, so 5 medias
        // with a title give 6 rows.
        val titleIndex = if (TextUtils.isNotEmpty(title)) 1 else 0
        return medias.size + titleIndex
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A media row whose position maps outside the list gets null from getItemAt and is left
        // unbound. The header branch is reached only at position 0 with a title that
        // TextUtils.isNotEmpty accepts, which is what the !! on title relies on.
        if (getItemViewType(position) == TYPE_MEDIA) {
            getItemAt(position)?.let { item ->
                (holder as GalleryImageItemViewHolder<T>).bind(item, position, numberOfColumns, onItemClickListener)
            }
        } else {
            (holder as GalleryTitleViewHolder).bind(title!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (TextUtils.isNotEmpty(title) && position == 0) {
            TYPE_HEADER
        } else {
            TYPE_MEDIA
        }
    }

    /**
     * position is an index into medias, not an adapter position, and any negative value appends. A
     * null list changes nothing. For an insert at list index 3 of 2 items with a title, the call
     * is notifyItemRangeInserted(4, 2). For an append of 3 items to 4 with a title, startingIndex
     * is 4 and the call is notifyItemRangeInserted(5, 3). When the list ends up holding exactly
     * one item, a full refresh is used instead.
     */
    open fun addMedias(medias: ArrayList<T>?, position: Int = -1) {
        val startingIndex = this.medias.size
        val titleIndex = if (TextUtils.isNotEmpty(title)) 1 else 0
        medias?.let {
            if (position > -1) {
                this.medias.addAll(position, it)
                notifyItemRangeInserted(position + titleIndex, it.size)
            } else {
                this.medias.addAll(it)
                if (this.medias.size == 1) {
                    this.notifyDataSetChanged()
                } else {
                    this.notifyItemRangeInserted(startingIndex + titleIndex, this.medias.size - startingIndex)
                }

            }
        }
    }

    /**
     * The title is untouched, so a header row remains after the list is emptied.
     */
    fun clear() {
        medias.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the first entity with a matching id is removed. The full refresh runs even when no id
     * matched.
     */
    fun removeMedia(mediaId: String) {
        medias.find { it.id == mediaId }?.let {
            val itemToRemoveIndex = medias.indexOf(it)
            medias.removeAt(itemToRemoveIndex)
        }
        notifyDataSetChanged()
    }

    /**
     * The stored entity is edited in place rather than replaced, and only when exactly one entity
     * has the id; no match or duplicate ids change and notify nothing. A null isStarred becomes
     * false. With a title, an entity at list index 2 is notified at position 3.
     */
    fun updateMedia(media: MediaDetailEntity) {
        val itemsToUpdate = medias.filter { it.id == media.id }
        if (itemsToUpdate.size == 1) {
            val itemToUpdate = itemsToUpdate[0]
            val index = medias.indexOf(itemToUpdate)
            itemToUpdate.isStarred = media.isStarred ?: false
            itemToUpdate.hearts = media.hearts
            notifyItemChanged(index + if (TextUtils.isNotEmpty(title)) 1 else 0)
        }
    }

    /**
     * Only position 0 is rebound, and that position is the header whenever the title is non-empty.
     */
    fun updateSectionTitle(newTitle: String) {
        title = newTitle
        notifyItemChanged(0) // Update header
    }

    class GalleryTitleViewHolder(val binding: ViewHolderSectionTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The adapter passes only the title, so both drawable arguments stay at their default of
         * 0.
         */
        fun bind(title: String, @DrawableRes drawableLeft: Int = 0, @DrawableRes drawableRight: Int = 0) {
            binding.viewHolderSectionTitle.setTitle(title)
            binding.viewHolderSectionTitle.setDrawables(drawableLeft, drawableRight)
        }
    }

    class GalleryImageItemViewHolder<T: MediaDetailEntity>(val binding: ViewHolderGallerySingleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A type matching neither value leaves the holder unbound, so its views and click listener
         * keep whatever an earlier bind set.
         */
        fun bind(entity: T, position: Int, numberOfColumns: Int, onItemClickListener: OnRecyclerViewItemClickListener<T>?) {
            when (entity.type) {
                MediaType.VIDEO.value -> bindVideo(entity as MediaVideoDetailEntity, position, numberOfColumns, onItemClickListener as OnRecyclerViewItemClickListener<MediaVideoDetailEntity>)
                MediaType.IMAGE.value -> bindImage(entity as MediaImageDetailEntity, position, numberOfColumns, onItemClickListener as OnRecyclerViewItemClickListener<MediaImageDetailEntity>)
            }
        }

        private fun bindImage(entity: MediaImageDetailEntity, position: Int, numberOfColumns: Int, onItemClickListener: OnRecyclerViewItemClickListener<MediaImageDetailEntity>) {
            // Holders are recycled between images and videos, so the video icon must be hidden
            // here and shown again in bindVideo.
            binding.viewHolderGallerySingleItemVideoIv.gone()
            val images = entity.images
            // A remote load runs when images is null or has a thumbnail or standard URL, with the
            // thumbnail preferred. The local file is used only when neither URL is present, and
            // without either a load without a URL is made.
            if (images == null || TextUtils.isNotEmpty(images.thumbnail ?: entity.images?.standardResolution)) {
                ImageLoader.loadResizedImage(
                    binding.root.context,
                    images?.thumbnail ?: images?.standardResolution,
                    binding.viewHolderGallerySingleItemIv,
                    getDefaultWidthForColumns(numberOfColumns),
                    R.drawable.media_placeholder,
                    true
                )
            } else if (images != null && TextUtils.isNotEmpty(images.localPath)) {
                // The !! relies on the isNotEmpty check on localPath in the condition above.
                val drawable = File(images.localPath!!)
                ImageLoader.loadImage(drawable, binding.viewHolderGallerySingleItemIv, R.drawable.media_placeholder, getDefaultWidthForColumns(numberOfColumns))
            } else {
                ImageLoader.loadResizedImage(
                    binding.root.context,
                    null, binding.viewHolderGallerySingleItemIv,
                    getDefaultWidthForColumns(numberOfColumns),
                    R.drawable.media_placeholder,
                    true
                )
            }
            // The listener captures the position given to bind, which is the adapter position
            // including any header offset, so with a title the first media reports 1.
            binding.root.setOnClickListener { onItemClickListener.onItemClick(it, position, entity) }
            setUpVotingTag(entity)
        }

        private fun bindVideo(entity: MediaVideoDetailEntity, position: Int, numberOfColumns: Int, onItemClickListener: OnRecyclerViewItemClickListener<MediaVideoDetailEntity>) {
            binding.viewHolderGallerySingleItemVideoIv.visible()
            val videos = entity.videos
            // Only the thumbnail is used. If videos exists but has no thumbnail, a load without a
            // URL is made, as when videos is null.
            if (videos == null || TextUtils.isNotEmpty(videos.thumbnail)) {
                ImageLoader.loadResizedImage(
                    binding.root.context,
                    videos?.thumbnail, binding.viewHolderGallerySingleItemIv,
                    getDefaultWidthForColumns(numberOfColumns),
                    R.drawable.media_placeholder,
                    true
                )
            } else {
                ImageLoader.loadResizedImage(
                    binding.root.context,
                    null, binding.viewHolderGallerySingleItemIv,
                    getDefaultWidthForColumns(numberOfColumns),
                    R.drawable.media_placeholder,
                    true
                )
            }
            binding.root.setOnClickListener { onItemClickListener.onItemClick(it, position, entity) }
            setUpVotingTag(entity)
        }

        private fun setUpVotingTag(entity: MediaDetailEntity) {
            // The tag is shown only when votingData exists and isVoted is exactly true; a null at
            // either level hides it.
            if (entity.votingData?.isVoted == true) {
                binding.viewHolderGallerySingleItemVotedTag.visible()
            } else {
                binding.viewHolderGallerySingleItemVotedTag.gone()
            }
        }

        @Px
        private fun getDefaultWidthForColumns(numberOfColumns: Int): Int = when (numberOfColumns) {
            2 -> DEFAULT_WIDTH_2_COLUMNS
            3 -> DEFAULT_WIDTH_3_COLUMNS
            else -> DEFAULT_WIDTH_3_COLUMNS
        }

    }

    /**
     * Converts an adapter position to a list index and returns null for the header or any index
     * outside the list. With a title, position 0 gives index -1 and null, while position 3 gives
     * medias[2].
     */
    fun getItemAt(position: Int): T? {
        val titleIndex = if (TextUtils.isNotEmpty(title)) 1 else 0
        val i = position - titleIndex
        return if (i in medias.indices) medias[i] else null
    }

    /**
     * The header and media view types must differ for getItemViewType and onCreateViewHolder to
     * tell rows apart.
     */
    companion object {
        val TYPE_MEDIA = 1
        val TYPE_HEADER = 0
        val DEFAULT_WIDTH_2_COLUMNS = 187
        val DEFAULT_WIDTH_3_COLUMNS = 124
    }
}
