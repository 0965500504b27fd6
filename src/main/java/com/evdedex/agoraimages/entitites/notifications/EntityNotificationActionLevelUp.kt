/*
 * Carries a level-up notification's profile image url, level and optional images, and moves them
 * through Android's Parcel. writeToParcel writes the base class's data before these fields, and
 * the parcel constructor reads the three fields in the order they are written.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.ImagesEntity

class EntityNotificationActionLevelUp() : BaseNotificationEntity(), Parcelable {

    /**
     * Both are lateinit, so reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlMyProfileImage : String
    lateinit var myLevel : String

    var images: ImagesEntity? = null

    constructor(parcel: Parcel) : this() {
        urlMyProfileImage = parcel.readString()
        myLevel = parcel.readString()
        // readParcelable needs ImagesEntity's class loader to rebuild the nested object.
        images = parcel.readParcelable(ImagesEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(urlMyProfileImage)
        parcel.writeString(myLevel)
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionLevelUp> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionLevelUp {
            return EntityNotificationActionLevelUp(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionLevelUp?> {
            return arrayOfNulls(size)
        }
    }
}
