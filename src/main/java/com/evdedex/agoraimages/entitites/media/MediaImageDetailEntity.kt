/*
 * Media detail subtype that can hold an ImagesEntity; its Parcelable form is one int, which
 * CREATOR reads back before building a new instance.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcel
import android.os.Parcelable

class MediaImageDetailEntity() : MediaDetailEntity() {

    var images: ImagesEntity? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MediaImageDetailEntity> {
        override fun createFromParcel(parcel: Parcel): MediaImageDetailEntity {
            // Reads the single int that writeToParcel wrote, so the parcel position stays in step.
            parcel.readInt()
            return MediaImageDetailEntity()
        }

        override fun newArray(size: Int): Array<MediaImageDetailEntity?> {
            return arrayOfNulls(size)
        }
    }


}
