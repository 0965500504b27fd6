package com.evdedex.agoraimages.data.network.model.request.auth

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class RefreshTokenRequestModel() : AgoraNetworkBaseModel(), Parcelable {

    @SerializedName("grantType")
    var grantType: String? = null

    /**
     * grantType is not parcelled, so it is lost across a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; no fields are parcelled
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshTokenRequestModel> {
        override fun createFromParcel(parcel: Parcel): RefreshTokenRequestModel {
            // Consumes the marker to stay in step with writeToParcel; grantType is always null
            // afterwards.
            parcel.readInt()
            return RefreshTokenRequestModel()
        }

        override fun newArray(size: Int): Array<RefreshTokenRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}
