/*
 * Carries the fields of a profile media upload request and lets it pass between Android components
 * as a Parcelable. The short constructor fills only owner and media type and copies the owner into
 * the author. The Parcel constructor and writeToParcel must handle the same ten fields in the same
 * order. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.evdedex.agoraimages.data.network.model.request.media.upload

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.data.network.model.request.media.MetaData
import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel

data class UploadProfileMediaRequestModel(
    val location: LocationDataModel?,
    val locationDescription: String?,
    val metaData: MetaData?,
    val userTags: List<String>?,
    val title: String?,
    val contestId: String?,
    val mediaType: String?,
    val ownerId: String?,
    val authorId: String?,
    val platform: String? = "ANDROID"
) : Parcelable {

    /**
     * Every optional field starts null, and platform keeps its default.
     */
    constructor(ownerId: String, mediaType: String) : this (
        location = null,
        locationDescription = null,
        metaData = null,
        userTags = null,
        title = null,
        contestId = null,
        mediaType = mediaType,
        ownerId = ownerId,
        authorId = ownerId
    )

    /**
     * Reads in the exact order that writeToParcel writes, so any mismatch shifts later values into
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LocationDataModel::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(MetaData::class.java.classLoader),
        ArrayList<String>().also {
            // userTags is filled into a fresh list, so it comes back non-null even when null was
            // written.
            parcel.readList(it, String::class.java.classLoader)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeString(locationDescription)
        parcel.writeParcelable(metaData, flags)
        parcel.writeList(userTags)
        parcel.writeString(title)
        parcel.writeString(contestId)
        parcel.writeString(mediaType)
        parcel.writeString(ownerId)
        parcel.writeString(authorId)
        // A null platform is written as is and read back as null, so it does not revert to the
        // default.
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadProfileMediaRequestModel> {
        override fun createFromParcel(parcel: Parcel): UploadProfileMediaRequestModel {
            return UploadProfileMediaRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<UploadProfileMediaRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
