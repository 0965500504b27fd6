/*
 * Holds four nullable voting fields and makes them Parcelable so they can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel work as a pair: each field goes
 * out as a presence int followed by its value. Reading must follow the same order, isVoted, votes,
 * winner, rewardVote, or values land in the wrong fields.
 */
package com.evdedex.agoraimages.entitites.media.voting

import android.os.Parcel
import android.os.Parcelable

data class VotingData (

        var isVoted: Boolean? = null,

        var votes: Int? = null,

        var winner: Boolean? = null,

        var rewardVote: Int? = null

) : Parcelable {

        /**
         * Compares all four fields with null-aware inequality, so instances with nulls in the same
         * places are equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VotingData) return false

                if (isVoted != other.isVoted) return false
                if (votes != other.votes) return false
                if (winner != other.winner) return false
                if (rewardVote != other.rewardVote) return false

                return true
        }

        /**
         * Combines the fields with the multiply-by-31 scheme, treating null as 0, so an instance
         * with every field null hashes to 0.
         */
        override fun hashCode(): Int {
                var result = isVoted?.hashCode() ?: 0
                result = 31 * result + (votes?.hashCode() ?: 0)
                result = 31 * result + (winner?.hashCode() ?: 0)
                result = 31 * result + (rewardVote?.hashCode() ?: 0)
                return result
        }

        /**
         * Writes between four and eight ints. For example, isVoted=true, votes=5, winner=null,
         * rewardVote=2 writes 1,1, 1,5, 0, 1,2, with booleans stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (isVoted == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isVoted == true) 1 else 0)
                }
                if (votes == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(votes!!)
                }
                if (winner == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (winner == true) 1 else 0)
                }
                if (rewardVote == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(rewardVote!!)
                }

        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<VotingData> {

                // Each nullable field is preceded by a presence flag (0 = null).
                override fun createFromParcel(parcel: Parcel): VotingData {
                        // Arguments are evaluated in order, so each flag is read before its value,
                        // mirroring writeToParcel.
                        return VotingData(
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                                if(parcel.readInt() == 0) null else parcel.readInt()
                        )
                }

                override fun newArray(size: Int): Array<VotingData?> {
                        return arrayOfNulls(size)
                }
        }
}
