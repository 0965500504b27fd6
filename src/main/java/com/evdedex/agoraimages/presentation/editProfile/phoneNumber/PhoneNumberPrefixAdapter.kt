/*
 * Shows phone prefixes in a RecyclerView with a letter header above each group of countries. The
 * init block flattens the input once into sectionedPhonePrefixes, and every adapter method reads
 * positions from that list, not from phonePrefixes. No method rebuilds it later. getHeaderLayout
 * walks back from a position to the nearest header and inflates a separate view for it, for use as
 * a sticky header.
 */
package com.evdedex.agoraimages.presentation.editProfile.phoneNumber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderPhonePrefixBinding
import com.evdedex.agoraimages.databinding.ViewStickyHeaderBinding
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

class PhoneNumberPrefixAdapter(private val phonePrefixes: List<PhonePrefixEntity>,
                               private val itemClickListener: OnRecyclerViewItemClickListener<PhonePrefixEntity>)
: RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View types stored in StickyItem.type and returned by getItemViewType.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Header rows and country rows in display order; adapter positions index this list.
     */
    private val sectionedPhonePrefixes: MutableList<StickyItem> = mutableListOf()

    init {
        setListDataWithHeaders()
    }

    // Groups the prefixes by the first letter of the country name, each group preceded by a header item
    private fun setListDataWithHeaders() {
        // Clearing first means a repeat call cannot duplicate sections.
        sectionedPhonePrefixes.clear()
        // groupBy keeps the order in which each key first appears, and the input order inside a
        // group, so sections are not sorted unless the input is: [Austria, Brazil, Argentina]
        // gives A, Austria, Argentina, B, Brazil.
        phonePrefixes.groupBy {
            // countryName must be non-empty, since first() throws on an empty string; uppercase
            // puts "albania" and "Austria" under the same "A" header.
            it.countryName.first().toString().uppercase()
        }.forEach { (key, list) ->
            sectionedPhonePrefixes.add(StickyItem(TYPE_HEADER, header = key))
            sectionedPhonePrefixes.addAll(list.map { StickyItem(TYPE_ITEM, it) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType comes from getItemViewType, so TYPE_HEADER rows get the header layout and all
        // other types get the prefix row.
        if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ViewStickyHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_sticky_header,
                    parent, false)
            viewHolder = HeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewHolderPhonePrefixBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_phone_prefix,
                    parent, false)
            viewHolder = PhoneNumberPrefixViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sectionedPhonePrefixes[position]

        // A header row with a null header shows an empty string, and a country row with a null
        // prefix is not bound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item.header ?: "")
            is PhoneNumberPrefixViewHolder ->  item.prefix?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return sectionedPhonePrefixes.size
    }

    override fun getItemViewType(position: Int): Int {
        return sectionedPhonePrefixes[position].type
    }


    /**
     * The position must be within 0 until getItemCount(), since the list is indexed directly.
     */
    fun isHeader(position: Int): Boolean {
        return (sectionedPhonePrefixes[position].type == TYPE_HEADER)
    }

    /**
     * A position past the end is clamped to the last row. With [A, Austria, Argentina, B, Brazil]
     * and position 2, the loop checks 2, 1 and 0 and returns a view reading "A". It returns null
     * for an empty list or a negative position.
     */
    fun getHeaderLayout(list: RecyclerView, position: Int): View? {
        var position = position
        if (position >= sectionedPhonePrefixes.size)
            position = sectionedPhonePrefixes.size - 1
        while (-1 < position) {
            if (sectionedPhonePrefixes[position].type == TYPE_HEADER) {
                // A new view is inflated on every call and not attached to the list (attachToRoot
                // is false).
                val binding = DataBindingUtil.inflate<ViewStickyHeaderBinding>(
                        LayoutInflater.from(list.context),
                        R.layout.view_sticky_header,
                        list, false)
                binding.stickyHeaderText.text = sectionedPhonePrefixes[position].header ?: ""
                return binding.root
            }
            position--
        }
        return null
    }

    inner class HeaderViewHolder(private val binding: ViewStickyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.stickyHeaderText.text = item
        }
    }

    inner class PhoneNumberPrefixViewHolder(private val binding: ViewHolderPhonePrefixBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PhonePrefixEntity) {
            binding.viewHolderPhonePrefixName.text = item.countryName
            binding.viewHolderPhonePrefixNumber.text = item.prefix
            binding.root.setOnClickListener {
                // The position is read at click time, so it reflects the current layout; it counts
                // header rows, so it indexes sectionedPhonePrefixes and not phonePrefixes.
                itemClickListener.onItemClick(binding.root, absoluteAdapterPosition, item)
            }
        }
    }

    /**
     * Header rows fill header, and country rows fill prefix.
     */
    data class StickyItem(
        val type: Int,
        val prefix: PhonePrefixEntity? = null,
        val header: String? = null
    )

}
