/*
 * Wraps a list of settings rows for passing through a Parcel: the size is written first, then each
 * row, and the Creator reads the count back and then that many rows in the same order.
 */
package com.evdedex.agoraimages.entitites.settings

import android.os.Parcel
import android.os.Parcelable

data class SettingsListEntity(
    val settingsList: List<SettingsItemEntity>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many entries follow; for example, two rows produce
        // a 2 followed by two parcelable entries.
        parcel.writeInt(settingsList.size)
        for (it in settingsList) {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsListEntity> = Creator()
    }

    class Creator : Parcelable.Creator<SettingsListEntity> {
        // Entries read back as null are kept in the list, as written.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SettingsListEntity {
            val size: Int = parcel.readInt()
            val list: ArrayList<SettingsItemEntity?> = ArrayList(size)
            (0 until size).forEach { _ ->
                list.add(parcel.readParcelable(SettingsListEntity::class.java.classLoader))
            }
            return SettingsListEntity(list as List<SettingsItemEntity>)
        }

        override fun newArray(size: Int): Array<SettingsListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
