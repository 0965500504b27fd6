/*
 * Carries a request announcement notification's image, reward, request name, requester name and
 * request id through Android's Parcel. writeToParcel writes the base class's data and then the
 * five strings, which the parcel constructor reads back in the same order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable

class EntityNotificationActionRequestAnnouncement() : BaseNotificationEntity(), Parcelable {

    /**
     * All five are lateinit, so reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageRequest : String
    lateinit var reward : String
    lateinit var requestName : String
    lateinit var requesterName : String
    lateinit var requestId : String

    constructor(parcel: Parcel) : this() {
        imageRequest = parcel.readString()
        reward = parcel.readString()
        requestName = parcel.readString()
        requesterName = parcel.readString()
        requestId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(imageRequest)
        parcel.writeString(reward)
        parcel.writeString(requestName)
        parcel.writeString(requesterName)
        parcel.writeString(requestId)
    }

    /**
     * Zero marks that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionRequestAnnouncement> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionRequestAnnouncement {
            return EntityNotificationActionRequestAnnouncement(parcel)
        }

        /**
         * Returns a null-filled array for Parcelable array unmarshalling.
         */
        override fun newArray(size: Int): Array<EntityNotificationActionRequestAnnouncement?> {
            return arrayOfNulls(size)
        }
    }

}
