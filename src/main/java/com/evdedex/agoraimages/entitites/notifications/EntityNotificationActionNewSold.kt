/*
 * Carries a sale notification's buyer id, price, name, user name, media id, optional notification
 * image url and optional images, and passes them through Android's Parcel. writeToParcel writes
 * the base class's data, then these seven values, and the parcel constructor reads them back in
 * that same order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.ImagesEntity

class EntityNotificationActionNewSold() : BaseNotificationEntity(), Parcelable {

    lateinit var userBuyerId : String
    lateinit var price : String
    lateinit var name : String
    lateinit var userName : String
    lateinit var mediaId : String

    /**
     * Nullable, unlike the lateinit strings, so it may stay unset.
     */
    var imageNotiUrl : String? = null

    var images: ImagesEntity? = null

    constructor(parcel: Parcel) : this() {
        userBuyerId = parcel.readString()
        price = parcel.readString()
        name = parcel.readString()
        userName = parcel.readString()
        mediaId = parcel.readString()
        imageNotiUrl = parcel.readString()
        // Reads must follow the write order in writeToParcel, since Parcel values are positional.
        images = parcel.readParcelable(ImagesEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(userBuyerId)
        parcel.writeString(price)
        parcel.writeString(name)
        parcel.writeString(userName)
        parcel.writeString(mediaId)
        parcel.writeString(imageNotiUrl)
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that the named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<EntityNotificationActionNewSold> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionNewSold {
            return EntityNotificationActionNewSold(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionNewSold?> {
            return arrayOfNulls(size)
        }
    }


}
