/*
 * Shows a list of settings entries in a RecyclerView. The adapter inflates one data-bound row per
 * item and hands the item to its ViewHolder. The ViewHolder fills the row's text and icon from
 * resource ids and wires the row click to the item's optional listener.
 */
package com.evdedex.agoraimages.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderSettingsItemBinding
import com.evdedex.agoraimages.entitites.settings.SettingsItemEntity

class SettingsItemsAdapter(val context: Context, val items: List<SettingsItemEntity>) :
    RecyclerView.Adapter<SettingsItemsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        val binding: ViewHolderSettingsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_holder_settings_item, parent, false);
        return ViewHolder(binding);
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(private val settingsItemBinding: ViewHolderSettingsItemBinding):
        RecyclerView.ViewHolder(settingsItemBinding.root){

        fun bind(item: SettingsItemEntity) = with(itemView) {
            settingsItemBinding.viewHolderSettingsItemTitleTv.text =
                context.getString(item.title)
            settingsItemBinding.viewHolderSettingsItemSubtitleTv.text =
                context.getString(item.subTitle)
            settingsItemBinding.viewHolderSettingsItemIv.setImageResource(item.icon)

            // Each bind replaces the recycled row's listener, so a click reaches the item now
            // shown; a null listener makes the click do nothing.
            itemView.setOnClickListener { item.listener?.onClick() }
        }
    }
}
