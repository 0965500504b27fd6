/*
 * Single top photo as a wall entry, reusing the image details and parceling of
 * ShortImageDetailsEntity.
 */
package com.evdedex.agoraimages.entitites.wall

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity

class TopPhotoSingleEntity : ShortImageDetailsEntity, WallBaseEntity, Parcelable {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Type 4 marks a single photo among wall entries; TopPhotosListEntity reports 1.
     */
    override fun getType(): Int {
        return 4
    }



    /**
     * Delegates all writing to the superclass, matching the Parcel constructor, which reads only
     * through super(parcel).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopPhotoSingleEntity> {
        override fun createFromParcel(parcel: Parcel): TopPhotoSingleEntity {
            return TopPhotoSingleEntity(parcel)
        }

        override fun newArray(size: Int): Array<TopPhotoSingleEntity?> {
            return arrayOfNulls(size)
        }
    }


}
