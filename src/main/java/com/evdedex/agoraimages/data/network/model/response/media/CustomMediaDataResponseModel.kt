/*
 * Carries the contest link of a media item and is Parcelable through hand-written read and write
 * steps that use the same field order. The phase enum is written by name behind an int flag, so a
 * null phase survives the round trip.
 */
package com.evdedex.agoraimages.data.network.model.response.media

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.media.CustomMediaDataContestPhase

data class CustomMediaDataResponseModel(
   var contestId: String? = null,
   var contestName: String? = null,
   var contestPhaseKind : CustomMediaDataContestPhase? = null,
   var mediaId: String? = null
) : Parcelable {
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().let {when(it) {
          0 -> null
          else -> CustomMediaDataContestPhase.valueOf(parcel.readString()!!)
      }},
      parcel.readString()
   )

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(contestId)
      parcel.writeString(contestName)
      when(contestPhaseKind) {
         null -> parcel.writeInt(0)
         else -> {
            parcel.writeInt(1)
            parcel.writeString(contestPhaseKind!!.name)
         }
      }
      parcel.writeString(mediaId)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<CustomMediaDataResponseModel> {
      override fun createFromParcel(parcel: Parcel): CustomMediaDataResponseModel {
         return CustomMediaDataResponseModel(parcel)
      }

      override fun newArray(size: Int): Array<CustomMediaDataResponseModel?> {
         return arrayOfNulls(size)
      }
   }
}
