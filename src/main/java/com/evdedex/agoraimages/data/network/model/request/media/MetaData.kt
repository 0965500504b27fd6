/*
 * Holds media width, height, device, orientation, duration and frame rate, and implements
 * Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel and
 * createFromParcel must walk the fields in the same order and with the same flag layout.
 */
package com.evdedex.agoraimages.data.network.model.request.media

import android.os.Parcel
import android.os.Parcelable

data class MetaData(
    val width: Int?,
    val height: Int?,
    val device: String?,
    val orientation: String? = null,
    val duration: Int? = null,
    val fps: Float? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MetaData> {
        // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
        override fun createFromParcel(parcel: Parcel): MetaData {
            // Reads in the same order writeToParcel writes: width, height, device, orientation,
            // duration, fps. A mismatch would misread every later field.
            return MetaData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, width 1080 writes 1 then 1080, and a null width writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(device)
        parcel.writeString(orientation)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (fps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // fps is a Float, so the reader uses readFloat after its flag, not readInt.
            parcel.writeFloat(fps)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }
}
