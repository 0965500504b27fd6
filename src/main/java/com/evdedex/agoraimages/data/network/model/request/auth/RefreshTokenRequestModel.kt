package com.evdedex.agoraimages.data.network.model.request.auth

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class RefreshTokenRequestModel() : AgoraNetworkBaseModel(), Parcelable {

    @SerializedName("grantType")
    var grantType: String? = null

    /**
     * grantType is parcelled, so it survives a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence marker is written, followed by grantType
        parcel.writeInt(1)
        parcel.writeString(grantType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshTokenRequestModel> {
        override fun createFromParcel(parcel: Parcel): RefreshTokenRequestModel {
            // Consumes the marker to stay in step with writeToParcel, then restores grantType.
            parcel.readInt()
            val model = RefreshTokenRequestModel()
            model.grantType = parcel.readString()
            return model
        }

        override fun newArray(size: Int): Array<RefreshTokenRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}
