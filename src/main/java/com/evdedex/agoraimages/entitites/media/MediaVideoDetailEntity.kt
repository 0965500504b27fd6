/*
 * Carries optional video details and flattens them into a Parcel in a fixed field order, which
 * createFromParcel reads back in the same order.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcel
import android.os.Parcelable

data class MediaVideoDetailEntity(
	var fps: Float? = null,
	var orientation: String? = null,
	var duration: Long? = null,
	var videos: VideosEntity? = null
) : MediaDetailEntity(), Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable number is preceded by a 0/1 presence flag, so a null fps writes only a 0.
		if (fps == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeFloat(fps!!)
		}
		parcel.writeString(orientation)
		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(duration!!)
		}
		if (videos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested VideosEntity writes its four strings inline after the flag, and
			// VideosEntity.CREATOR reads them back.
			videos!!.writeToParcel(parcel, flags)
		}
	}
	
	companion object CREATOR : Parcelable.Creator<MediaVideoDetailEntity> {
		override fun createFromParcel(parcel: Parcel): MediaVideoDetailEntity {
			// Reads must mirror writeToParcel's order exactly, and a 0 flag yields null without
			// reading a value.
			return MediaVideoDetailEntity(
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else VideosEntity.CREATOR.createFromParcel(parcel),
			)
		}
		
		override fun newArray(size: Int): Array<MediaVideoDetailEntity?> {
			return arrayOfNulls(size)
		}
	}
}
