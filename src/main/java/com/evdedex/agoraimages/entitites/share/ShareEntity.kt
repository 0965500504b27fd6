/*
 * Carries a URL and an optional subject, title and text to share, and writes them as four strings
 * in a fixed order that the Creator reads back in the same order.
 */
package com.evdedex.agoraimages.entitites.share

import android.os.Parcel
import android.os.Parcelable

data class ShareEntity(
    val url: String,
    var subject: String? = null,
    var title: String? = null,
    var text: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(subject)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ShareEntity> {
        override fun createFromParcel(parcel: Parcel): ShareEntity {
            // url is always written as a non-null string, so the non-null assertion on the first
            // read holds for parcels produced by writeToParcel.
            return ShareEntity(
                url = parcel.readString()!!,
                subject = parcel.readString(),
                title = parcel.readString(),
                text = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareEntity?> {
            return arrayOfNulls(size)
        }
    }
}
