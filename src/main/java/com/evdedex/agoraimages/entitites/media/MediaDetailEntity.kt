/*
 * Holds the app-side state of one media item (author, counts, contest voting, guess and display
 * data) as a mutable base for image and video subclasses. The derived URL getters cast to the
 * subclass that matches type, so an instance's runtime class must agree with its type string.
 * setAuthor and getAuthor convert between the flat author fields and a UserProfileEntity. A parcel
 * round trip through CREATOR yields a fresh default instance.
 */
package com.evdedex.agoraimages.entitites.media

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.contest.ScoreEntity
import com.evdedex.agoraimages.entitites.media.voting.VotingData
import com.evdedex.agoraimages.entitites.user.SocialNetworks
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

open class MediaDetailEntity() : Parcelable {

    var id: String = ""
    var title: String? = null
    var hearts: Long = 0
    var height: Int = 0
    var width: Int = 0
    var isVerified: Boolean? = false
    var socialNetworks: SocialNetworks? = null
    var isInCollection: Boolean = false
    var isFollowingAuthor: Boolean? = null
    var authorId: String? = null
    var authorProfileImage: String? = null
    var authorLevel: Int? = null
    var authorUsername: String? = null
    var authorName: String? = null
    var guessDataEntity: GuessDataEntity? = null
    var mediaDescription: MediaDescription? = null
    var createdAt: Long? = null
    var isOtherUserFollowingMe: Boolean? = null
    var isStarred: Boolean? = null
    var isPremium: Boolean? = false
    var nftLink: String? = null
    var contactEmail: String? = null
    var isParticipating: Boolean = false
    var location: String? = null
    var type: String? = null
    var isSurviving: Boolean = false
    var votingData: VotingData? = null
    var score: ScoreEntity? = null
    var collectionId: String? = null
    var status: String? = null
    var isVoteAllowed: Boolean = false
    var maxVotesAllowed: Int = 0
    var myVotes: Int = 0
    var lastPowerUser: String? = null
    var lastPowerUserId: String? = null
    var lastPowerUserIsStarred: Boolean? = null
    var customMediaData: CustomMediaData? = null
    /**
     * True only when type equals MediaType.VIDEO.value; a null or any other type counts as an
     * image, and the getters below rely on that.
     */
    val isVideo: Boolean
        get() {
            return type == MediaType.VIDEO.value
        }
    var hashtags: List<String>? = null

    /**
     * Video items use the video thumbnail; image items prefer the standard resolution and fall
     * back to the thumbnail when it is null. The unchecked casts throw ClassCastException on a
     * plain MediaDetailEntity or on a subclass that does not match isVideo.
     */
    val standardImage: String?
        get() = if (isVideo) {
            (this as MediaVideoDetailEntity).videos?.thumbnail
        } else {
            (this as MediaImageDetailEntity).images?.standardResolution ?: (this as MediaImageDetailEntity).images?.thumbnail
        }

    val thumbnailImage: String?
        get() = if (isVideo) {
            (this as MediaVideoDetailEntity).videos?.thumbnail
        } else {
            (this as MediaImageDetailEntity).images?.thumbnail
        }

    /**
     * The image branch checks the class first, so an item that is neither video nor
     * MediaImageDetailEntity yields an empty string instead of throwing. Video items still cast
     * unchecked and return the medium-quality URL.
     */
    val standardContent: String?
        get() = if (isVideo) {
            (this as MediaVideoDetailEntity).videos?.mediumQuality
        } else {
            if (this is MediaImageDetailEntity) {
                (this as? MediaImageDetailEntity)?.images?.standardResolution
            } else {
                ""
            }
        }

    /**
     * Creates VotingData on the first call; later calls only change isVoted, so other voting
     * fields such as votes are kept.
     */
    fun setVoted(voted: Boolean) {
        if (votingData == null) {
            votingData = VotingData(voted)
        } else {
            votingData?.isVoted = voted
        }
    }

    /**
     * A null user is ignored and leaves the current author fields untouched; socialNetworks,
     * isVerified and isPremium are never set here.
     */
    fun setAuthor(user: UserProfileEntity?) {
        user?.let {
            this.isFollowingAuthor = it.imFollowing
            this.authorId = it.id
            this.authorProfileImage = it.profileImage
            this.authorLevel = it.level
            this.authorUsername = it.userName
            this.authorName = it.name
        }
    }

    /**
     * Rebuilds a profile from the flat author fields; a missing level becomes 0, and the other
     * fields stay null when unset.
     */
    fun getAuthor(): UserProfileEntity {
        return UserProfileEntity(this.authorId, level = this.authorLevel ?: 0, userName = this.authorUsername, name = this.authorName, profileImage = this.authorProfileImage, imFollowing = this.isFollowingAuthor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields are parcelled; only a marker value is written.
        parcel.writeInt(1)
    }

    /**
     * createFromParcel consumes the single int that writeToParcel wrote and returns a new default
     * instance, so no field values survive the round trip.
     */
    companion object CREATOR : Parcelable.Creator<MediaDetailEntity> {
        override fun createFromParcel(parcel: Parcel): MediaDetailEntity {
            parcel.readInt()
            return MediaDetailEntity()
        }

        override fun newArray(size: Int): Array<MediaDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
