/*
 * Shows preference items as rows of name and value, each with an edit icon that passes the clicked
 * item to one optional listener. The list is a public nullable property. A null list shows zero
 * rows, and a caller that replaces or changes it must notify the adapter. The listener may be set
 * before or after binding, because each click reads the current field.
 */
package com.evdedex.agoraimages.developerview.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.developerview.databinding.ViewHolderPreferenceBinding
import com.evdedex.agoraimages.developerview.preferences.PreferenceItem

class DeveloperPreferencesAdapter(val context: Context, var items: MutableList<PreferenceItem>?) :
    RecyclerView.Adapter<DeveloperPreferencesAdapter.PreferenceViewHolder>() {

    private var onPreferenceClickListener: OnPreferenceClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
        // Inflated without a parent, so the row XML's root layout params are dropped. The holder's
        // init sets full width and wrapped height instead.
        val binding =
            ViewHolderPreferenceBinding.inflate(LayoutInflater.from(parent.context))
        return PreferenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so binding only runs while items is non-null.
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setOnPreferenceClickListener(listener: OnPreferenceClickListener) {
        onPreferenceClickListener = listener
    }


    inner class PreferenceViewHolder(val binding: ViewHolderPreferenceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = params
        }

        fun bind(item: PreferenceItem) {
            binding.preferenceNameTv.text = item.name
            binding.preferenceValueTv.text = item.value.toString()
            // Each bind replaces the click lambda, so a recycled row reports the item it currently
            // shows.
            binding.preferenceEditIv.setOnClickListener {
                // A click does nothing while no listener is set.
                onPreferenceClickListener?.onPreferenceClicked(item)
            }
        }

    }

    interface OnPreferenceClickListener {
        fun onPreferenceClicked(item: PreferenceItem)
    }

}
