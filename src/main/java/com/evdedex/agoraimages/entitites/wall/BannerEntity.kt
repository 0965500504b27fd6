/*
 * Holds a wall banner with a title, subtitle and two button texts, and reports itself as the
 * two-action banner type. It is Parcelable, but writeToParcel and CREATOR exchange only a single
 * marker int, so unparcelling always produces a fresh instance from the no-argument constructor.
 */
package com.evdedex.agoraimages.entitites.wall

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.customviews.AIBannerComponent2Actions

class BannerEntity : WallItem, Parcelable {

    lateinit var title: String
    lateinit var subtitle: String
    lateinit var textButtonLeft: String
    lateinit var textButtonRight: String
    var kind = AIBannerComponent2Actions.AiBannerComponentState.ZERO
    var bannerType = 5

    override fun getItemType(): Int {
        return WallItem.TYPE_BANNER_2_ACTIONS
    }

    constructor(title: String, subtext: String, buttonTextLeft: String, buttonTextRight: String) {
        this.title = title
        this.subtitle = subtext
        this.textButtonLeft = buttonTextLeft
        this.textButtonRight = buttonTextRight
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves the four lateinit texts unset; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    // Only a marker is parcelled; the texts are not restored from a parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerEntity> = object : Parcelable.Creator<BannerEntity> {
            override fun createFromParcel(parcel: Parcel): BannerEntity {
                // Consumes the marker int written by writeToParcel, so the parcel's read position
                // matches what was written.
                parcel.readInt()
                return BannerEntity()
            }

            override fun newArray(size: Int): Array<BannerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
