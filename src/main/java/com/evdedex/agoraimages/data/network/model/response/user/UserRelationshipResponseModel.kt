package com.evdedex.agoraimages.data.network.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class UserRelationshipResponseModel : AgoraNetworkBaseModel(),
	Parcelable {
	@SerializedName("following")
	var isFollowing = false
	override fun describeContents(): Int {
		return 0
	}

	// Only a presence marker is written; isFollowing is not parceled
	override fun writeToParcel(out: Parcel, flags: Int) {
		// The written marker must match the readInt in createFromParcel, or later reads from the
		// same parcel shift.
		out.writeInt(1)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserRelationshipResponseModel> =
			object : Parcelable.Creator<UserRelationshipResponseModel> {
				override fun createFromParcel(parcel: Parcel): UserRelationshipResponseModel {
					parcel.readInt()
					// The returned instance always has isFollowing false.
					return UserRelationshipResponseModel()
				}

				override fun newArray(size: Int): Array<UserRelationshipResponseModel?> {
					return arrayOfNulls(size)
				}
			}
	}
}
