/*
 * Holds a place's address parts and coordinates, and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes eight values in a fixed order, and the Parcel
 * constructor reads them back in that same order. Every field defaults to null, so an instance can
 * start empty; latitude alone cannot be changed after construction.
 */
package com.evdedex.agoraimages.data.network.model.response.places

import android.os.Parcel
import android.os.Parcelable

data class LocationDataModel(
    var postCode: String? = null,
    var continent: String? = null,
    val latitude: Double? = null,
    var longitude: Double? = null,
    var countryCode: String? = null,
    var country: String? = null,
    var city: String? = null,
    var street: String? = null
) : Parcelable{

    /**
     * readDouble yields a primitive, so a coordinate written as 0 comes back as 0.0 rather than
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    // Missing coordinates are written as 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with the constructor's reads, or fields are restored into the
        // wrong slots.
        parcel.writeString(postCode)
        parcel.writeString(continent)
        parcel.writeDouble(latitude ?: 0.toDouble())
        parcel.writeDouble(longitude  ?: 0.toDouble())
        parcel.writeString(countryCode)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(street)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the CREATOR name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LocationDataModel> {
        override fun createFromParcel(parcel: Parcel): LocationDataModel {
            return LocationDataModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
