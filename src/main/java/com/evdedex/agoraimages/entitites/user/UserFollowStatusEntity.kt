/*
 * Holds two follow flags between users and makes them Parcelable by writing each flag as an int
 * and reading them back in the same order.
 */
package com.evdedex.agoraimages.entitites.user

import android.os.Parcel
import android.os.Parcelable

data class UserFollowStatusEntity (
    var isFollowing: Boolean = false,
    var isFollowed: Boolean = false
) : Parcelable {

    /**
     * Sets only isFollowing; isFollowed keeps its false default.
     */
    constructor(isUserFollowingOtherUser: Boolean) : this() {
        this.isFollowing = isUserFollowingOtherUser
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isFollowing) 1 else 0)
        writeInt(if (isFollowed) 1 else 0)
    }

    class Creator: Parcelable.Creator<UserFollowStatusEntity> {
        override fun createFromParcel(parcel: Parcel): UserFollowStatusEntity {
            // The reads follow the write order, isFollowing then isFollowed, and any nonzero int
            // counts as true.
            return UserFollowStatusEntity(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserFollowStatusEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFollowStatusEntity> = Creator()
    }
}
