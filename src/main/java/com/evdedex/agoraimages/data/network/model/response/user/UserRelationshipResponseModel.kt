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

	// isFollowing is written as a single int
	override fun writeToParcel(out: Parcel, flags: Int) {
		// The written value must match the readInt in createFromParcel, or later reads from the
		// same parcel shift.
		out.writeInt(if (isFollowing) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserRelationshipResponseModel> =
			object : Parcelable.Creator<UserRelationshipResponseModel> {
				override fun createFromParcel(parcel: Parcel): UserRelationshipResponseModel {
					val model = UserRelationshipResponseModel()
					// The returned instance carries the parceled isFollowing value.
					model.isFollowing = parcel.readInt() != 0
					return model
				}

				override fun newArray(size: Int): Array<UserRelationshipResponseModel?> {
					return arrayOfNulls(size)
				}
			}
	}
}
