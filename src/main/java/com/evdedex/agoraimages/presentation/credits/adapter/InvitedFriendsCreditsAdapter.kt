/*
 * Shows invited friends in a RecyclerView, one row per entry with an avatar, a username and earned
 * credits. Rows come from a mutable list that addData extends at its end, so later batches pile up
 * after earlier ones. The stored context is only used to load the placeholder avatar.
 */
package com.evdedex.agoraimages.presentation.credits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.invites.UserInvitedSingleEntity
import com.evdedex.agoraimages.utils.ImageLoader

class InvitedFriendsCreditsAdapter() : RecyclerView.Adapter<InvitedFriendsCreditsAdapter.InvitedFriendsViewHolder>() {

    /**
     * Both secondary constructors set this field and mData, and they must be set before the
     * adapter is bound.
     */
    private lateinit var mContext: Context
    private lateinit var mData: MutableList<UserInvitedSingleEntity>

    constructor(context: Context, data: List<UserInvitedSingleEntity>) : this() {
        this.mContext = context
        // The given list is kept by reference, so addData also grows the caller's list.
        this.mData = data as MutableList<UserInvitedSingleEntity>
    }

    constructor(context: Context) : this() {
        this.mContext = context
        this.mData = ArrayList()
    }

    fun isEmpty() = mData.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedFriendsViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_invited_friends, parent, false)

        return InvitedFriendsViewHolder(v)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: InvitedFriendsViewHolder, position: Int) {
        val single = mData[position]

        // When there is no profile image, the placeholder is set explicitly so that a recycled row
        // never keeps the previous user's picture.
        if (single.profileImage != null) {
            ImageLoader.loadImage(single.profileImage, holder.profileIv, null, true)
        } else {
            holder.profileIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.avatar_placeholder))
        }

        // For the same reason, a null username clears the text instead of leaving the old name.
        if (single.username != null)
            holder.usernameTv.text = single.username!!
        else
            holder.usernameTv.text = ""

        // Credits get a leading plus sign, so 5 is shown as "+5".
        holder.coinsTv.text = "+${single.credits}"
    }

    fun addData(invitedFriends: List<UserInvitedSingleEntity>) {
        // Appends instead of replacing, and notifyDataSetChanged redraws every row, not just the
        // new ones.
        mData.addAll(invitedFriends)
        notifyDataSetChanged()
    }

    /**
     * Finds the row's three views once, when the holder is created, so binding does no lookups.
     */
    class InvitedFriendsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileIv: ImageView = itemView.findViewById(R.id.view_holder_invited_friends_profile_iv)
        val usernameTv: TextView = itemView.findViewById(R.id.view_holder_invited_friends_username)
        val coinsTv: TextView = itemView.findViewById(R.id.view_holder_invited_friends_num_pf_credits_tv)
    }

}
