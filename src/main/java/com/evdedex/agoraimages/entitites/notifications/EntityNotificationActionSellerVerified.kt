/*
 * Writes a seller-verified notification into a Parcel after the base entity's own data: a profile
 * image string, a username and an optional ImagesEntity. The Parcel constructor reads those three
 * fields back in the same order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.ImagesEntity

class EntityNotificationActionSellerVerified() : BaseNotificationEntity () , Parcelable {

    lateinit var imageProfile:String
    lateinit var username:String
    var images: ImagesEntity? = null


    constructor(parcel: Parcel) : this() {
        imageProfile = parcel.readString()
        username = parcel.readString()
        // The ImagesEntity class loader lets the nested Parcelable class be found, and a null
        // images written below reads back as null.
        images = parcel.readParcelable(ImagesEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(imageProfile)
        parcel.writeString(username)
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionSellerVerified> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionSellerVerified {
            return EntityNotificationActionSellerVerified(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionSellerVerified?> {
            return arrayOfNulls(size)
        }
    }
}
