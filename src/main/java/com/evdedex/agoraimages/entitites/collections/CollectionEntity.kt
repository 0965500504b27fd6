/*
 * Holds one collection record and flattens it into an Android Parcel field by field, then rebuilds
 * it through CREATOR by reading the same fields back in the same order.
 */
package com.evdedex.agoraimages.entitites.collections

import android.os.Parcel
import android.os.Parcelable

data class CollectionEntity(
    val id: String,
    var name: String,
    val coverImage: String? = null,
    val userId: String,
    val updatedAt: Long
): Parcelable {
    /**
     * The write order id, name, coverImage, userId, updatedAt must match the read order in
     * createFromParcel, or every later field would be read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(coverImage)
            writeString(userId)
            writeLong(updatedAt)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CollectionEntity> {
        override fun createFromParcel(parcel: Parcel): CollectionEntity {
            parcel.run {
                // Only coverImage may come back null; a null id, name or userId throws on its !!
                // read.
                return CollectionEntity(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<CollectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
