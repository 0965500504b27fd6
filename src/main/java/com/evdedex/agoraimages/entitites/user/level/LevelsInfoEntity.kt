/*
 * Holds one level's name, star bounds and rewards, and parcels them as a string followed by four
 * ints.
 */
package com.evdedex.agoraimages.entitites.user.level

import android.os.Parcel
import android.os.Parcelable

data class LevelsInfoEntity(
    val levelName: String,
    val starsThresholdUp: Int,
    val startThersholdDown: Int,
    val starsReward: Int,
    val creditsReward: Int,
) : Parcelable {

    /**
     * The field order here must match the read order in createFromParcel, because the Parcel
     * carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(levelName)
        writeInt(starsThresholdUp)
        writeInt(startThersholdDown)
        writeInt(starsReward)
        writeInt(creditsReward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelsInfoEntity> = object : Parcelable.Creator<LevelsInfoEntity> {
            override fun createFromParcel(source: Parcel): LevelsInfoEntity = source.run {
                // readString() is forced non-null, so a parcel whose name slot holds null throws a
                // NullPointerException here instead of building the entity.
                LevelsInfoEntity(
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt()
                )
            }

            override fun newArray(size: Int): Array<LevelsInfoEntity?> = arrayOfNulls(size)
        }
    }
}
