/*
 * Parcels a share-my-upload notification: after the base entity writes, it appends the profile
 * URL, the inherited stars count and the notification image URL, and the Parcel constructor reads
 * them back in that order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable

class EntityNotificationActionShareMyUpload() : BaseNotificationEntity(), Parcelable  {


   lateinit var myImageProfileUrl:String
    lateinit var urlNotiImage:String

    constructor(parcel: Parcel) : this() {
        myImageProfileUrl = parcel.readString()
        // stars is declared in BaseNotificationEntity yet travels here as an int between the two
        // strings, so its position must match writeToParcel.
        stars = parcel.readInt()
        urlNotiImage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(myImageProfileUrl)
        parcel.writeInt(stars)
        parcel.writeString(urlNotiImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionShareMyUpload> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionShareMyUpload {
            return EntityNotificationActionShareMyUpload(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionShareMyUpload?> {
            return arrayOfNulls(size)
        }
    }
}
