/*
 * Holds one settings row as three Int values plus an optional click listener, and writes them to
 * and reads them from a Parcel in one fixed order.
 */
package com.evdedex.agoraimages.entitites.settings

import android.os.Parcel
import android.os.Parcelable

data class SettingsItemEntity(
    val icon: Int,
    val title: Int,
    val subTitle: Int,
    val listener: SettingsClickListener?
) : Parcelable {

    /**
     * Reads the fields back in the exact order writeToParcel wrote them, and restores the listener
     * with the interface's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(SettingsClickListener::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(title)
        parcel.writeInt(subTitle)
        parcel.writeParcelable(listener, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsItemEntity> {
        override fun createFromParcel(parcel: Parcel): SettingsItemEntity {
            return SettingsItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<SettingsItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
