/*
 * Holds the five string fields of a winning-request notification and moves them through an Android
 * Parcel: writeToParcel lets the base entity write first and then appends the strings, while the
 * Parcel constructor fills the same fields in that order.
 */
package com.evdedex.agoraimages.entitites.notifications

import android.os.Parcel
import android.os.Parcelable

class EntityNotificationActionRequestWinner() : BaseNotificationEntity(),  Parcelable {

    lateinit var imageRequest: String
    lateinit var reward:String
    lateinit var requestName:String
    lateinit var requesterName:String
    lateinit var requestId:String

    /**
     * requestName sits third, between reward and requesterName, on both the read and the write
     * side.
     */
    constructor(parcel: Parcel) : this() {
        imageRequest = parcel.readString()
        reward = parcel.readString()
        requestName = parcel.readString()
        requesterName = parcel.readString()
        requestId = parcel.readString()
    }

    /**
     * All five lateinit fields must be assigned before this runs, since reading an unset one
     * throws UninitializedPropertyAccessException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(imageRequest)
        parcel.writeString(reward)
        parcel.writeString(requestName)
        parcel.writeString(requesterName)
        parcel.writeString(requestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityNotificationActionRequestWinner> {
        override fun createFromParcel(parcel: Parcel): EntityNotificationActionRequestWinner {
            return EntityNotificationActionRequestWinner(parcel)
        }

        override fun newArray(size: Int): Array<EntityNotificationActionRequestWinner?> {
            return arrayOfNulls(size)
        }
    }


}
