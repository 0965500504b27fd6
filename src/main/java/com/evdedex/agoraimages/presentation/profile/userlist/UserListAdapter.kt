/*
 * Shows user profiles in a RecyclerView as data-bound rows. Each row's follow controls and arrow
 * are set by the list type given at construction. The fragment owns the adapter and feeds it
 * through setData, addData and clear, and each of these redraws the whole list.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderUserBinding
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

class UserListAdapter(
    val context: Context,
    val type: UserListType = UserListType.Generic
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    /**
     * setData stores the caller's list itself, so later addData or clear calls change that same
     * list.
     */
    private var items: MutableList<UserProfileEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewHolderUserBinding>(
                LayoutInflater.from(context),
                R.layout.view_holder_user,
                parent,
                false
        )
        // Every holder gets the adapter's single type, so all rows of one adapter are styled
        // alike.
        return UserListAdapter.ViewHolder(binding, type)
    }

    override fun onBindViewHolder(holder: UserListAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setData(items: MutableList<UserProfileEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun addData(items: List<UserProfileEntity>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    class ViewHolder(
        val binding: ViewHolderUserBinding,
        val type: UserListType
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * In Generic rows, a null imFollowing shows the can-not-follow state, false shows the
         * follow control, and true adds nothing beyond setUser; the arrow is hidden. Discover rows
         * hide the follow icon and show the arrow. Any other type only gets setUser and
         * hideMenuIcon.
         */
        fun bind(item: UserProfileEntity) {
            binding.viewHolderUserView.setUser(item)
            binding.viewHolderUserView.hideMenuIcon()
            when (type) {
                UserListType.Generic -> {
                    if (item.imFollowing != null) {
                        item.imFollowing?.let {
                            if (item.imFollowing == false) {
                                binding.viewHolderUserView.setFollow()
                            }
                        }
                    } else {
                        binding.viewHolderUserView.setRelationshipStatusCanNotFollow()
                    }

                    binding.viewHolderUserView.hideArrow()
                }
                UserListType.Discover -> {

                    binding.viewHolderUserView.hideFollowIcon()
                    binding.viewHolderUserView.showArrow()
                }
                else -> Unit
            }
        }
    }
}
