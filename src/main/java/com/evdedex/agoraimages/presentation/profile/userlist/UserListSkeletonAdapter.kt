/*
 * Drives a RecyclerView of placeholder rows shown while a user list loads. The adapter takes one
 * flag per row: a true flag makes the row's holder start a shimmer skeleton over its frame, and a
 * false flag hides whatever skeleton the holder already shows. Each holder keeps a reference to
 * its current skeleton so that skeleton can be stopped later.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.databinding.ViewHolderUserListSkeletonItemBinding
import com.ethanhua.skeleton.SkeletonScreen

class UserListSkeletonAdapter(private val items: List<Boolean>) :
    RecyclerView.Adapter<UserListSkeletonAdapter.UserListSkeletonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListSkeletonViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the root receives no layout params from XML; the params
        // below give each row full width and content height.
        val binding = ViewHolderUserListSkeletonItemBinding.inflate(inflater)

        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        binding.root.layoutParams = params
        return UserListSkeletonViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UserListSkeletonViewHolder, position: Int) {
        if (items[position])
            holder.bind()
        else
            holder.stop()
    }

    inner class UserListSkeletonViewHolder(val binding: ViewHolderUserListSkeletonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var skeletonView: SkeletonScreen? = null

        fun bind() {
            val context = binding.viewHolderUserListSkeletonItemFrame
            // Hiding first keeps a recycled holder from leaving an earlier skeleton running
            // beneath the new one.
            skeletonView?.hide()

            skeletonView =
                ViewSkeletonScreen.Builder(context).load(R.layout.skeleton_ai_user_view)
                    .color(R.color.agora_shimmer_to).show()
        }

        fun stop() {
            skeletonView?.hide()
        }
    }
}
