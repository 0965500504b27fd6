/*
 * Carries the user's level name, star count, stars left to level up and the level's star bounds,
 * and parcels them in a fixed order that the creator reads back.
 */
package com.evdedex.agoraimages.entitites.user.level

import android.os.Parcel
import android.os.Parcelable

    data class UserLevelEntity(
        val levelName: String,
        val stars: Long,
        val starsToLevelUp: Long,
        val starsThresholdUp: Int,
        val startThersholdDown: Int
    ) : Parcelable {

        /**
         * Writes two longs and then two ints. Changing one width here without changing the reader
         * would misalign every field after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(levelName)
            writeLong(stars)
            writeLong(starsToLevelUp)
            writeInt(starsThresholdUp)
            writeInt(startThersholdDown)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserLevelEntity> = object : Parcelable.Creator<UserLevelEntity> {
                override fun createFromParcel(source: Parcel): UserLevelEntity = source.run {
                    // A null name slot makes the forced readString() throw.
                    UserLevelEntity(
                        readString()!!,
                        readLong(),
                        readLong(),
                        readInt(),
                        readInt()
                    )
                }

                override fun newArray(size: Int): Array<UserLevelEntity?> = arrayOfNulls(size)
            }
        }
    }
