/*
 * Carries three Long timestamps of a milestone and implements Parcelable so the entity can be
 * passed in Android bundles and intents.
 */
package com.evdedex.agoraimages.entitites.global

import android.os.Parcel
import android.os.Parcelable

data class MilestonesEntity(
    val createdAt:Long,
    val startAt:Long,
    val endAt:Long
): Parcelable {
    /**
     * Because the companion is named CREATOR, Android finds it as the static CREATOR field when it
     * unparcels the entity.
     */
    companion object CREATOR : Parcelable.Creator<MilestonesEntity> {
        override fun createFromParcel(parcel: Parcel): MilestonesEntity {
            return MilestonesEntity(parcel)
        }

        override fun newArray(size: Int): Array<MilestonesEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing the order on either side
     * would silently swap createdAt, startAt and endAt.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        parcel.writeLong(startAt)
        parcel.writeLong(endAt)
    }

    override fun describeContents(): Int = 0
}
