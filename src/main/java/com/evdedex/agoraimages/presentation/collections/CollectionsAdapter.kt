/*
 * Binds a mutable list of collections to RecyclerView rows, creating a CollectionsViewHolder for
 * each row and passing row taps to an optional click listener with the row's position and item.
 * The add, clear and insert methods change the shared list in place, and each one notifies the
 * adapter afterwards. A placeholder that addTemporalLocalCollection puts at the top is later
 * swapped for the created collection by addCollection.
 */
package com.evdedex.agoraimages.presentation.collections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.databinding.ViewHolderCollectionBinding
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

class CollectionsAdapter(var collections: MutableList<CollectionEntity>,
                         private val onItemClickListener: OnRecyclerViewItemClickListener<CollectionEntity>? = null,
                         val context: Context) : RecyclerView.Adapter<CollectionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionsViewHolder {
        val binding = ViewHolderCollectionBinding.inflate(LayoutInflater.from(parent.context))

        return CollectionsViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: CollectionsViewHolder, position: Int) {
        holder.bind(collections[position])
        setListeners(holder, position, collections[position])
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    fun addCollections(data: List<CollectionEntity>) {
        collections.addAll(data)
        notifyDataSetChanged()
    }

    private fun setListeners(holder: CollectionsViewHolder, position: Int, item: CollectionEntity) {
        holder.binding.root.setOnClickListener { v ->
            onItemClickListener?.onItemClick(v, position, item)
        }
    }

    fun clear() {
        collections.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces whatever sits at index 0, which is where addTemporalLocalCollection puts the
     * placeholder; on an empty list it does nothing.
     */
    fun addCollection(data: CollectionEntity) {

        if (collections.isNotEmpty()) {
            collections.removeAt(0)
            collections.add(0, data)
            notifyItemChanged(0)
        }
    }

    fun addTemporalLocalCollection(data: CollectionEntity) {
        collections.add(0, data)
        notifyDataSetChanged()
    }
}
