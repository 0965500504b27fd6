/*
 * Holds a thumbnail and three quality-level strings, all nullable, and parcels them as four
 * strings written and read in the same order.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcel
import android.os.Parcelable

data class VideosEntity(
	val thumbnail: String?,
	val lowQuality: String?,
	val mediumQuality: String?,
	val highQuality: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// No presence flags are needed here because writeString and readString carry null
		// themselves.
		parcel.writeString(thumbnail)
		parcel.writeString(lowQuality)
		parcel.writeString(mediumQuality)
		parcel.writeString(highQuality)
	}
	
	companion object CREATOR : Parcelable.Creator<VideosEntity> {
		override fun createFromParcel(parcel: Parcel): VideosEntity {
			return VideosEntity(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}
		
		override fun newArray(size: Int): Array<VideosEntity?> {
			return arrayOfNulls(size)
		}
	}
}
