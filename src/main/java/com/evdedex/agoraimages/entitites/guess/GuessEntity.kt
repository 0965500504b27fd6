/*
 * Records a guess of credits placed on a media item for an award, parcelled field by field so it
 * can be passed between Android components.
 */
package com.evdedex.agoraimages.entitites.guess

import android.os.Parcel
import android.os.Parcelable

data class GuessEntity(
    val awardId:String,
    val mediaId:String,
    val guessCredits:Int
): Parcelable {

    companion object CREATOR : Parcelable.Creator<GuessEntity> {
        override fun createFromParcel(parcel: Parcel): GuessEntity {
            return GuessEntity(parcel)
        }

        override fun newArray(size: Int): Array<GuessEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order: awardId, mediaId, then guessCredits; a null string read
     * throws NullPointerException at the !! operator.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(awardId)
        parcel.writeString(mediaId)
        parcel.writeInt(guessCredits)
    }

    override fun describeContents(): Int = 0
}
