/*
 * Checks that models written to a Parcel come back with their values. roundTrip writes a model and
 * then a marker string, rewinds, reads both back and requires the marker to be intact. A model
 * whose read and write disagree in size or order then fails even when the checked field looks
 * right.
 */
package com.evdedex.agoraimages.entitites

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.data.network.model.response.common.PaginationResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.GetUserMediaListResponseModel
import com.evdedex.agoraimages.entitites.media.MarketStatus
import com.evdedex.agoraimages.entitites.wall.TopPhotoSingleEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Models written to a parcel come back with what they held, and leave the parcel aligned. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    /** Writes [value] and a marker after it, reads both back, and checks the marker. */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // If createFromParcel reads fewer or more bytes than writeToParcel wrote, the
            // readString below starts at the wrong offset and does not return end.
            parcel.writeString("end")
            // Writing left the position at the end of the data, so it must be rewound before
            // reading.
            parcel.setDataPosition(0)
            val read = creator.createFromParcel(parcel)
            assertEquals("end", parcel.readString())
            return read
        } finally {
            // recycle in finally returns the parcel to the pool even when an assertion throws.
            parcel.recycle()
        }
    }

    @Test
    fun baseAndOwnFieldsSurviveAParcel() {
        val gallery = AgoraBaseGalleryEntity().apply { mediaId = "m1"; marketStatus = MarketStatus.ON_SALE }
        assertEquals(MarketStatus.ON_SALE, roundTrip(gallery, AgoraBaseGalleryEntity.CREATOR).marketStatus)

        val topPhoto = TopPhotoSingleEntity().apply { mediaId = "m2"; authorName = "Alice" }
        val readTopPhoto = roundTrip(topPhoto, TopPhotoSingleEntity.CREATOR)
        assertEquals("m2", readTopPhoto.mediaId)
        assertEquals("Alice", readTopPhoto.authorName)

        // This covers a nested model: paging is written and read inside the response, and its
        // since value must come through.
        val page = GetUserMediaListResponseModel().apply { paging = PaginationResponseModel().apply { since = "c2" } }
        assertEquals("c2", roundTrip(page, GetUserMediaListResponseModel.CREATOR).paging.since)
    }
}
