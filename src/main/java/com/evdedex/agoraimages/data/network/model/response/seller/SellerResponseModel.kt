/*
 * Wraps a SellerData under the JSON key data on top of the shared network base model, and makes
 * the whole response parcelable by nesting the SellerData parcel.
 */
package com.evdedex.agoraimages.data.network.model.response.seller

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel
import com.google.gson.annotations.SerializedName

class SellerResponseModel(@SerializedName("data") val sellerData: SellerData) : AgoraNetworkBaseModel(), Parcelable {

    // Parcelable implementation
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<SellerData>(SellerData::class.java.classLoader)!!)

    /**
     * The Parcel constructor reads this nested value back with SellerData's class loader and
     * throws if the result is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sellerData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerResponseModel> {
        override fun createFromParcel(parcel: Parcel): SellerResponseModel {
            return SellerResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<SellerResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
