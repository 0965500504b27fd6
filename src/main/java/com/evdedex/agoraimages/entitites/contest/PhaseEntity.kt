/*
 * Holds a contest phase's settings: rewards, status, kind, milestone, vote limits and media. The
 * secondary constructor fills every field except medias, which keeps its empty default. Parcelling
 * does not carry any state: createFromParcel consumes the marker and returns a fresh default
 * instance, so a phase passed through a Parcel arrives with none of its values.
 */
package com.evdedex.agoraimages.entitites.contest

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.global.MilestonesEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

class PhaseEntity() : Parcelable {
    var id: String = ""
    /**
     * The private reward and free-vote fields are set only through the secondary constructor and
     * can be read only inside this class.
     */
    private  var rewardMoneyFinalist: Int? = 0
    private  var rewardStarsFinalist: Int? = 0
    var rewardStarsVoter: Int? = 0
    private  var rewardCreditsFinalist: Int? = 0
    var status: String? = null
    var kind: String?= null
    var milestone: MilestonesEntity? = null
    private var freeVotes: Int?= null
    var maxVotes: Int?= null
    /**
     * Starts as an empty mutable list, so callers see an empty list rather than null when no media
     * were set.
     */
    var medias: List<MediaDetailEntity> = mutableListOf()
    private var rewardUrlFinalist: String? = null
    private var rewardTextFinalist: String? = null



    private fun setMedia (data: List<MediaDetailEntity>) {
        this.medias = data
    }

    constructor(
                milestone: MilestonesEntity,
                freeVotes: Int,
                id: String,
                kind: String,
                maxVotes: Int,
                rewardCreditsFinalist: Int,
                rewardMoneyFinalist: Int,
                rewardStarsFinalist: Int,
                rewardStarsVoter: Int,
                rewardTextFinalist: String?,
                rewardUrlFinalist: String?,
                status: String): this() {
                this.milestone =milestone
                this.freeVotes =freeVotes
                this.id =id
                this.kind =kind
                this.maxVotes =maxVotes
                this.rewardCreditsFinalist =rewardCreditsFinalist
                this.rewardMoneyFinalist =rewardMoneyFinalist
                this.rewardStarsFinalist =rewardStarsFinalist
                this.rewardStarsVoter =rewardStarsVoter
                this.rewardTextFinalist =rewardTextFinalist
                this.rewardUrlFinalist =rewardUrlFinalist
                this.status =status

    }

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhaseEntity> {
        override fun createFromParcel(parcel: Parcel): PhaseEntity {
            // Reading the marker keeps the parcel position in step with the single int that
            // writeToParcel wrote, so any values after it are read correctly.
            parcel.readInt()
            return PhaseEntity()
        }

        override fun newArray(size: Int): Array<PhaseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
