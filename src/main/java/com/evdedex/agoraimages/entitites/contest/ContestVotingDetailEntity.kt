/*
 * Carries a contest's voting state, including rounds, vote counts and the media being voted on,
 * between Android components as a Parcelable. writeToParcel writes each nullable number as an int
 * flag (0 for null, 1 otherwise) followed by the value only when it is present, then the media
 * count and each media item. The parcel constructor reads the fields back in that same order, so
 * adding or moving a field means changing both sides together.
 */
package com.evdedex.agoraimages.entitites.contest

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

data class ContestVotingDetailEntity(
    val id: String,
    val currentPhaseId: String? = null,
    val refreshAt: Long? = null,
    val totalRounds: Int? = null,
    val currentRound: Int? = null,
    val maxVotes: Int? = null,
    val userVotesLeft: Int? = null,
    val userCurrentVotes: Int? = null,
    val medias: List<MediaDetailEntity>
) : Parcelable {

    /**
     * The list is built with nullable elements because readParcelable can return null, and is then
     * cast unchecked to a non-null list; the suppression silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        mutableListOf<MediaDetailEntity?>().apply {
            // The count written by writeToParcel sets how many items are read, so an empty list
            // reads back as zero items.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(ContestVotingDetailEntity::class.java.classLoader))
            }
        } as List<MediaDetailEntity>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(currentPhaseId)
        // Example: refreshAt = 5000 writes 1 and then 5000, while null writes only 0, and the
        // reader then skips readLong.
        if (refreshAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(refreshAt)
        }
        if (totalRounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRounds)
        }
        if (currentRound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentRound)
        }
        if (maxVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxVotes)
        }
        if (userVotesLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userVotesLeft)
        }
        if (userCurrentVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userCurrentVotes)
        }
        parcel.writeInt(medias.size)
        medias.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestVotingDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ContestVotingDetailEntity {
            return ContestVotingDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<ContestVotingDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
