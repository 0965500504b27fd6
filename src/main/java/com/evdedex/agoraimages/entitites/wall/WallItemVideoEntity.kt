/*
 * Wall item of type 10 that wraps optional video media and a kind string, which defaults to "UGC".
 * It is Parcelable, so it can be passed between Android components. writeToParcel writes a
 * presence flag, then the media if present, then the kind, and CREATOR reads the same fields back
 * in that order.
 */
package com.evdedex.agoraimages.entitites.wall

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity

open class WallItemVideoEntity(open var media: MediaVideoDetailEntity?, var videoKind: String = "UGC") : WallItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return 10
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the media follows
        val media = this.media
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
        parcel.writeString(videoKind)
    }

    companion object CREATOR : Parcelable.Creator<WallItemVideoEntity> {
        override fun createFromParcel(parcel: Parcel): WallItemVideoEntity {
            return WallItemVideoEntity(
                if (parcel.readInt() == 0) null else MediaVideoDetailEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WallItemVideoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
