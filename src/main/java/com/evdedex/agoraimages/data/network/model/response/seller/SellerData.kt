/*
 * Holds the seller account state from a network response, which Gson maps from JSON through the
 * SerializedName keys. It can be passed between Android components as a Parcelable: the Parcel
 * constructor reads the fields back in the order writeToParcel writes them, and CREATOR rebuilds
 * instances that way. The companion constants list the status and missing-condition values, which
 * are grouped into two source-only StringDef annotations.
 */
package com.evdedex.agoraimages.data.network.model.response.seller

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

import com.google.gson.annotations.SerializedName

import kotlin.annotation.AnnotationRetention

class SellerData(@SerializedName("userId") val userId: String,
                 @SerializedName("stripeUserId") private val stripeUserId: String,
                 @SerializedName("firstTime") private val firstTime: Boolean,
                 @SerializedName("status") val status: String,
                 @SerializedName("miss_necessary_conditions") val miss_NecessaryConditions: List<String>,
                 @SerializedName("miss_fields") private val missFields: List<String>) : Parcelable {

    // Parcelable implementation
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!) {
    }

    /**
     * The write order must match the Parcel constructor's reads exactly; if two writes are
     * swapped, values end up in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(stripeUserId)
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (firstTime) 1 else 0)
        parcel.writeString(status)
        parcel.writeStringList(miss_NecessaryConditions)
        parcel.writeStringList(missFields)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerData> {

        /**
         * Delegates to the Parcel constructor, whose non-null assertions throw a
         * NullPointerException when a string or list in the parcel is null.
         */
        override fun createFromParcel(parcel: Parcel): SellerData {
            return SellerData(parcel)
        }

        override fun newArray(size: Int): Array<SellerData?> {
            return arrayOfNulls(size)
        }

        // Seller status and miss conditions constants
        const val REVIEW = "REVIEW"
        const val NO_SELLER = "NO_SELLER"
        const val INCOMPLETE_PROFILE = "INCOMPLETE_PROFILE"
        const val NO_EMAIL = "NO_EMAIL"
        const val VERIFIED = "VERIFIED"
        const val REJECTED = "REJECTED"
        const val PENDING_VERIFY_EMAIL = "PENDING_VERIFY_EMAIL"
        const val NO_AGE = "NO_AGE"
        const val NO_COUNTRY = "NO_COUNTRY"
    }

    /**
     * NO_EMAIL appears in both annotations, so it is accepted as a status and as a missing
     * condition.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(REVIEW, NO_SELLER, INCOMPLETE_PROFILE, NO_EMAIL, VERIFIED, REJECTED, PENDING_VERIFY_EMAIL)
    annotation class SellerStatus

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NO_AGE, NO_COUNTRY, NO_EMAIL)
    annotation class SellerMissConditions 
}
