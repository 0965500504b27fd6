/*
 * Wall entry of type 1 holding a list of top photos. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance rebuilt from a parcel has only the empty default list.
 */
package com.evdedex.agoraimages.entitites.wall

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.AgoraBaseEntity

class TopPhotosListEntity() : AgoraBaseEntity(), Parcelable, WallBaseEntity {

    var topPhotosList: List<TopPhotoSingleEntity> = ArrayList()

    override fun getType(): Int {
        return 1
    }

    constructor(parcel: Parcel) : this() 

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopPhotosListEntity> {
        override fun createFromParcel(parcel: Parcel): TopPhotosListEntity {
            return TopPhotosListEntity(parcel)
        }

        override fun newArray(size: Int): Array<TopPhotosListEntity?> {
            return arrayOfNulls(size)
        }
    }


}
