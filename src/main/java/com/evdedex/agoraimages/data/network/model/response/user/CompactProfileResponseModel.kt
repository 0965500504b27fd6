/*
 * Compact user profile that can be sent through Android Parcels. writeToParcel and the private
 * Parcel constructor must handle the fields in exactly the same order. Nullable Booleans are
 * stored as a presence int followed by a value int, and socialNetworks is stored as a nested
 * Parcelable. CREATOR links the constructor to the Parcelable framework.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel

data class CompactProfileResponseModel (
    var userId: String,
    var stars: Long = 0,
    var username: String,
    var level: Int = 0,
    var profileImage: String? = null,
    var name: String? = null,
    var following: Boolean? = null,
    var emailStatus: String? = null,
    var phoneStatus: String? = null,
    var socialNetworks: SocialNetworksModel? = null,
    var contactEmail: String? = null,
    var isVerified: Boolean? = null,
    var isPremium: Boolean? = null
) : AgoraNetworkBaseModel(), Parcelable {
    /**
     * Reads the fields in writeToParcel's order, and readString()!! throws if userId or username
     * was written as null. For example, following = false is read as 1 then 0, which gives false,
     * while a leading 0 gives null and no second int is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CompactProfileResponseModel::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeLong(stars)
        parcel.writeString(username)
        parcel.writeInt(level)
        parcel.writeString(profileImage)
        parcel.writeString(name)
        // Tri-state encoding: 0 means null, and 1 followed by 1 or 0 means true or false.
        // isVerified and isPremium use the same scheme.
        if (following == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (following!!) 1 else 0)
        }
        parcel.writeString(emailStatus)
        parcel.writeString(phoneStatus)
        // A null socialNetworks is written as a null marker, and readParcelable returns that as
        // null.
        parcel.writeParcelable(socialNetworks, flags)
        parcel.writeString(contactEmail)
        if (isVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVerified!!) 1 else 0)
        }
        if (isPremium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPremium!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CompactProfileResponseModel> {
            override fun createFromParcel(parcel: Parcel): CompactProfileResponseModel =
                CompactProfileResponseModel(parcel)
            override fun newArray(size: Int): Array<CompactProfileResponseModel?> = arrayOfNulls(size)
        }
    }
}
