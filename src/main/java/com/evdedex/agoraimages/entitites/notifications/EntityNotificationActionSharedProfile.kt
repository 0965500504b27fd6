/*
 * Carries a shared-profile notification across Android Parcel boundaries. writeToParcel first lets
 * the base notification class write its part, then writes this class's six fields in declared
 * order, and the Parcel constructor reads those six fields in that same order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.media.ImagesEntity

class EntityNotificationActionSharedProfile() : BaseNotificationEntity(), Parcelable {

    var sharerProfileImage: String? = null

    var sharedProfileImage: String? = null

    var images: ImagesEntity? = null

    /**
     * The three lateinit strings must be assigned before writeToParcel runs, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var sharerName: String

    lateinit var sharerLevel: String

    lateinit var sharerId: String

    constructor(parcel: Parcel) : this() {
        sharerProfileImage = parcel.readString()
        sharedProfileImage = parcel.readString()
        images = parcel.readParcelable(ImagesEntity::class.java.classLoader)

        sharerName= parcel.readString()
        sharerLevel= parcel.readString()
        sharerId= parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(sharerProfileImage)
        parcel.writeString(sharedProfileImage)
        parcel.writeParcelable(images, flags)

        parcel.writeString(sharerName)
        parcel.writeString(sharerLevel)
        parcel.writeString(sharerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Android Parcelable
     * mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EntityNotificationActionSharedProfile> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionSharedProfile {
            return EntityNotificationActionSharedProfile(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionSharedProfile?> {
            return arrayOfNulls(size)
        }
    }

}
