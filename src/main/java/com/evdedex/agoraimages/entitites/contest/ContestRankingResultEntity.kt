/*
 * Carries a ranking result id and its media list through a Parcel. The writer puts the list length
 * before the media items so the reader knows how many to read back.
 */
package com.evdedex.agoraimages.entitites.contest

import android.os.Parcel
import android.os.Parcelable

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

class ContestRankingResultEntity(
    val id: String,
    val medias: List<MediaDetailEntity>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(medias.size)
        medias.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContestRankingResultEntity> {

        override fun createFromParcel(source: Parcel): ContestRankingResultEntity =
            source.run {
                val id = readString()!!
                // A size of zero gives an empty list, and the capacity hint avoids resizing while
                // the items are read.
                val size = readInt()
                val medias = ArrayList<MediaDetailEntity?>(size)
                for (i in 0 until size) {
                    medias.add(
                        readParcelable<MediaDetailEntity>(ContestRankingResultEntity::class.java.classLoader)
                    )
                }

                // readParcelable returns a nullable value, so the list is built as nullable and
                // then cast without a check to the entity's List type.
                @Suppress("UNCHECKED_CAST")
                ContestRankingResultEntity(id, medias as List<MediaDetailEntity>)
            }

        override fun newArray(size: Int): Array<ContestRankingResultEntity?> = arrayOfNulls(size)

    }

}
