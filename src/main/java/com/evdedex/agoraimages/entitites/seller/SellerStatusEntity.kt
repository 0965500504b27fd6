/*
 * Parcelable holder for a seller's status string and its list of missing necessary conditions,
 * written and read in that order.
 */
package com.evdedex.agoraimages.entitites.seller

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.AgoraBaseEntity

class SellerStatusEntity(
         var status: String,
         var missNecessaryConditions: List<String>)
    : AgoraBaseEntity(), Parcelable {


    /**
     * The no-argument form starts with an empty status and an empty mutable list, so both
     * properties are never null.
     */
    constructor() : this("", ArrayList<String>())

    /**
     * A null string read from the parcel becomes "" and a null list becomes an empty ArrayList,
     * which keeps the non-null property types valid.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: ArrayList<String>()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeStringList(missNecessaryConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerStatusEntity> {
        override fun createFromParcel(parcel: Parcel): SellerStatusEntity {
            return SellerStatusEntity(parcel)
        }

        override fun newArray(size: Int): Array<SellerStatusEntity?> {
            return arrayOfNulls(size)
        }
    }

}
