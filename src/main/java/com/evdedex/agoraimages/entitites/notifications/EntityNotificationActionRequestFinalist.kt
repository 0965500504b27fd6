/*
 * Carries the request, reward, requester and request id of a finalist notification as strings so
 * they can go into an Android Parcel and be read back; writeToParcel lets the base entity write
 * first and then appends these four strings.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable

class EntityNotificationActionRequestFinalist() : BaseNotificationEntity(), Parcelable {

    lateinit var imageRequest: String
    lateinit var reward: String
    lateinit var requesterName: String
    lateinit var requestId: String

    /**
     * Reads the four strings in the order writeToParcel appends them, so reordering either side
     * shifts each value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        imageRequest = parcel.readString()
        reward = parcel.readString()
        requesterName = parcel.readString()
        requestId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(imageRequest)
        parcel.writeString(reward)
        parcel.writeString(requesterName)
        parcel.writeString(requestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionRequestFinalist> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionRequestFinalist {
            return EntityNotificationActionRequestFinalist(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionRequestFinalist?> {
            return arrayOfNulls(size)
        }
    }

}
