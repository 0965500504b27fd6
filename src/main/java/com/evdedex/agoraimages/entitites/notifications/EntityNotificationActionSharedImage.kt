/*
 * Describes a shared-image notification and writes it to a Parcel. The base entity writes first,
 * followed by two nullable URLs, four lateinit strings and an optional ImagesEntity, and the
 * Parcel constructor reads those seven values back in the same sequence.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.ImagesEntity

class EntityNotificationActionSharedImage() : BaseNotificationEntity(), Parcelable {

    /**
     * These two URLs may stay null, unlike the lateinit strings below, which must be set before
     * writeToParcel or it throws.
     */
    var urlProfileImageSharer: String? = null
    var urlImageShared: String? = null
    lateinit var  mediaId: String
    lateinit var  urlProfileImageShared: String
    lateinit var  sharerName: String
    lateinit var  sharerLevel: String
    var images: ImagesEntity? = null

    constructor(parcel: Parcel) : this() {
        urlProfileImageSharer = parcel.readString()
        urlImageShared = parcel.readString()
        mediaId = parcel.readString()
        urlProfileImageShared = parcel.readString()
        sharerName = parcel.readString()
        sharerLevel = parcel.readString()
        // This is read last because writeParcelable appends it after every string, and a null
        // value written there reads back as null.
        images = parcel.readParcelable(ImagesEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(urlProfileImageSharer)
        parcel.writeString(urlImageShared)
        parcel.writeString(mediaId)
        parcel.writeString(urlProfileImageShared)
        parcel.writeString(sharerName)
        parcel.writeString(sharerLevel)
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionSharedImage> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionSharedImage {
            return EntityNotificationActionSharedImage(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionSharedImage?> {
            return arrayOfNulls(size)
        }
    }

}
