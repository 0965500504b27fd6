/*
 * Describes one level as Gson reads it, and makes it Parcelable by hand: writeToParcel and
 * Creator.createFromParcel must keep one field order. levelName is the only String and the only
 * field that is not an Int.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LevelsResponseModel(
    @SerializedName("creditsRewardAmount")
    val creditsRewardAmount: Int,
    @SerializedName("from")
    val from: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("levelName")
    val levelName: String,
    @SerializedName("levelUpStarsReward")
    val levelUpStarsReward: Int,
    @SerializedName("starsByLevel")
    val starsByLevel: Int,
    @SerializedName("to")
    val to: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This write order is the parcel layout, and the Creator reads it back by position.
        // Reordering or adding a field means changing both places together, or values land in the
        // wrong properties.
        with(parcel) {
            writeInt(creditsRewardAmount)
            writeInt(from)
            writeInt(level)
            writeString(levelName)
            writeInt(levelUpStarsReward)
            writeInt(starsByLevel)
            writeInt(to)
        }
    }

    class Creator : Parcelable.Creator<LevelsResponseModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The arguments follow the constructor's order, which matches the write order. The !!
            // throws if the parcel held a null string where levelName belongs.
            LevelsResponseModel(
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LevelsResponseModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelsResponseModel> = Creator()
    }
}
