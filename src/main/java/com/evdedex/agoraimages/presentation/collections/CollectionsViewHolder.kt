/*
 * Fills one grid cell with a collection's name and its cover image, falling back to a placeholder
 * drawable.
 */
package com.evdedex.agoraimages.presentation.collections

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderCollectionBinding
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.toStringResource

class CollectionsViewHolder(val binding: ViewHolderCollectionBinding,
                            val context: Context) : RecyclerView.ViewHolder(binding.root) {
    fun bind(collectionEntity: CollectionEntity) {
        binding.collectionName.text = collectionEntity.name.toStringResource(context)

        // Both branches set the thumbnail, so a recycled holder never keeps the previous
        // collection's image; a null cover skips the loader and shows the placeholder directly.
        if (collectionEntity.coverImage != null) {
            ImageLoader.loadImage(collectionEntity.coverImage, binding.collectionThumbnail, R.drawable.collection_placeholder)
        } else {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.collection_placeholder)
            binding.collectionThumbnail.setImageDrawable(drawable)
        }
    }
}
