/*
 * A plain view holder that wraps a row view with no binding logic.
 */
package com.evdedex.agoraimages.presentation.wall.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AudienceNetworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
