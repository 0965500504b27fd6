/*
 * Holds the reply to an invite-link request, which Gson builds from the keys named in
 * SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the five strings in field order, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.evdedex.agoraimages.data.network.model.response.invites

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvitesGenerateLinkResponseModel(
   @SerializedName("createdAt") @Expose val createdAt : String,
   @SerializedName("inviteLink") @Expose val inviteLink : String,
   @SerializedName("senderId") @Expose val senderId : String,
   @SerializedName("tokenId") @Expose val tokenId : String,
   @SerializedName("updatedAt") @Expose val updatedAt : String,
): AgoraNetworkBaseModel(), Parcelable {
   /**
    * Each readString result is forced non-null with !!, so a parcel holding a null string, or one
    * written in another order, throws here.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(createdAt)
      parcel.writeString(inviteLink)
      parcel.writeString(senderId)
      parcel.writeString(tokenId)
      parcel.writeString(updatedAt)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<InvitesGenerateLinkResponseModel> {
      override fun createFromParcel(parcel: Parcel): InvitesGenerateLinkResponseModel {
         return InvitesGenerateLinkResponseModel(parcel)
      }

      override fun newArray(size: Int): Array<InvitesGenerateLinkResponseModel?> {
         return arrayOfNulls(size)
      }
   }
}
