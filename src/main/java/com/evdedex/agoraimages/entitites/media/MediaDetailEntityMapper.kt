/*
 * Converts network response models into MediaDetailEntity instances and related list and vote
 * entities. The per-media detail mappers build an image or video subclass chosen by the type
 * string. Wrappers for feed, contest voting, ranking and upload responses then use apply to
 * overlay author, score, voting or guess fields on that result. The list mappers attach guess data
 * after each item is mapped, taking the guessed id either from the caller or from the first
 * guessed item in the list. Every detail mapper requires a non-null mediaId.
 */
package com.evdedex.agoraimages.entitites.media

import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.ContestRankingMediaResultModel
import com.evdedex.agoraimages.data.network.model.response.contest.ContestVotingMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.media.VoteMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.toScoreEntity
import com.evdedex.agoraimages.data.network.model.response.media.CustomMediaDataResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.GalleryResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaUploadInfoResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaUploadResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaVideoDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.PoweredMediasResponseModel
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.media.voting.VotingData
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.isNotNull

/**
 * Thin wrapper that only forwards to the image extension mapper below.
 */
class MediaDetailEntityMapper {

    fun fromMediaDetailsResponseModel(model: MediaImageDetailsResponseModel): MediaImageDetailEntity {
        return model.toMediaDetailEntity()
    }

}

/**
 * The arguments are positional, so their order must match the CustomMediaData constructor: contest
 * id, contest name, phase kind, then media id.
 */
fun CustomMediaDataResponseModel.toCustomMediaDataEntity() =
        CustomMediaData(this.contestId, this.contestName, this.contestPhaseKind, this.mediaId)

fun MediaImageDetailsResponseModel.toMediaDetailEntity(): MediaImageDetailEntity {
    return MediaImageDetailEntity().apply {

        type = this@toMediaDetailEntity.type
        // !! throws NullPointerException when the response has no mediaId, so an id is a
        // precondition of this mapper.
        id = this@toMediaDetailEntity.mediaId!!
        title = this@toMediaDetailEntity.title
        hearts = this@toMediaDetailEntity.stars ?: 0L
        location = this@toMediaDetailEntity.locationDescription
        createdAt = this@toMediaDetailEntity.createdAt
        isStarred = this@toMediaDetailEntity.isStarred
        // Tags are split on commas without trimming, so "sky,sea" gives ["sky","sea"] while "sky,
        // sea" gives ["sky"," sea"]. hashtags stays null unless TextUtils.isNotEmpty accepts the
        // raw string.
        hashtags = if (TextUtils.isNotEmpty(this@toMediaDetailEntity.userTags)) {
            this@toMediaDetailEntity.userTags?.split(",")?.map { it }
        } else null
        width = this@toMediaDetailEntity.width ?: 0
        height = this@toMediaDetailEntity.height ?: 0
        status = this@toMediaDetailEntity.status
        customMediaData = this@toMediaDetailEntity.customMediaData?.toCustomMediaDataEntity()

        // A null images block leaves images null, and standardImage and thumbnailImage then return
        // null.
        images = this@toMediaDetailEntity.images?.toMediaImagesEntity()

        mediaDescription = this@toMediaDetailEntity.mediaDescription
        isInCollection = this@toMediaDetailEntity.isInCollection
        collectionId = this@toMediaDetailEntity.collectionId
        lastPowerUser = this@toMediaDetailEntity.lastPowerUser
        lastPowerUserId = this@toMediaDetailEntity.lastPowerUserId
        lastPowerUserIsStarred = this@toMediaDetailEntity.lastPowerUserIsStarred
    }
}

/**
 * Mirrors the image mapper field for field and adds fps, orientation, duration and the video URL
 * block, so a change to the shared fields has to be made in both mappers.
 */
fun MediaVideoDetailsResponseModel.toMediaDetailEntity(): MediaVideoDetailEntity {
    return MediaVideoDetailEntity().apply {

        type = this@toMediaDetailEntity.type
        id = this@toMediaDetailEntity.mediaId!!
        title = this@toMediaDetailEntity.title
        hearts = this@toMediaDetailEntity.stars ?: 0L
        location = this@toMediaDetailEntity.locationDescription
        createdAt = this@toMediaDetailEntity.createdAt
        isStarred = this@toMediaDetailEntity.isStarred
        hashtags = if (TextUtils.isNotEmpty(this@toMediaDetailEntity.userTags)) {
            this@toMediaDetailEntity.userTags?.split(",")?.map { it }
        } else null
        width = this@toMediaDetailEntity.width ?: 0
        height = this@toMediaDetailEntity.height ?: 0
        status = this@toMediaDetailEntity.status
        customMediaData = this@toMediaDetailEntity.customMediaData?.toCustomMediaDataEntity()

        fps = this@toMediaDetailEntity.fps
        orientation = this@toMediaDetailEntity.orientation
        duration = this@toMediaDetailEntity.duration

        videos = this@toMediaDetailEntity.videos?.toMediaVideosEntity()

        mediaDescription = this@toMediaDetailEntity.mediaDescription
        isInCollection = this@toMediaDetailEntity.isInCollection
        collectionId = this@toMediaDetailEntity.collectionId
        lastPowerUser = this@toMediaDetailEntity.lastPowerUser
        lastPowerUserId = this@toMediaDetailEntity.lastPowerUserId
        lastPowerUserIsStarred = this@toMediaDetailEntity.lastPowerUserIsStarred
    }
}

/**
 * Dispatches on the literal "VIDEO"; the model's runtime class must be the matching subclass, or
 * the cast throws ClassCastException.
 */
fun MediaDetailsResponseModel.toMediaDetailEntity(): MediaDetailEntity {
    return if (type == "VIDEO") (this as MediaVideoDetailsResponseModel).toMediaDetailEntity() else (this as MediaImageDetailsResponseModel).toMediaDetailEntity()
}

fun MediaResponseModel.toMediaDetailEntity(): MediaDetailEntity {

    // Same dispatch on the nested media. The user block and the follow flag then fill in the
    // author fields that the detail mappers leave unset.
    val mediaDetail = if (this.media.type == "VIDEO")
        (this.media as MediaVideoDetailsResponseModel).toMediaDetailEntity()
    else (this.media as MediaImageDetailsResponseModel).toMediaDetailEntity()

    return mediaDetail.apply {
        authorUsername = this@toMediaDetailEntity.user.username
        authorProfileImage = this@toMediaDetailEntity.user.profileImage
        authorName = this@toMediaDetailEntity.user.name
        authorLevel = this@toMediaDetailEntity.user.level
        authorId = this@toMediaDetailEntity.user.userId
        isFollowingAuthor = this@toMediaDetailEntity.following
        socialNetworks = this@toMediaDetailEntity.user.socialNetworks?.toEntity()
        // The contact email is stored inside socialNetworks, so it is dropped when the user has no
        // social networks.
        socialNetworks?.email = this@toMediaDetailEntity.user.contactEmail
        isVerified = this@toMediaDetailEntity.user.isVerified
        isPremium = this@toMediaDetailEntity.user.isPremium
        // votingData is created only when isNotNull accepts the media and its votes; otherwise it
        // keeps the value set by the detail mappers.
        if (isNotNull(this@toMediaDetailEntity.media, this@toMediaDetailEntity.media.votes)) {
            votingData = VotingData(
                    votes = this@toMediaDetailEntity.media.votes
            )
        }
    }
}

/**
 * Builds on the plain detail mapping and then overwrites the contest fields; score is converted
 * with toScoreEntity on every call.
 */
fun ContestVotingMediaResponseModel.toVotingMediaDetailEntity(): MediaDetailEntity {
    return this.mediaDetail.toMediaDetailEntity().apply {
        isSurviving = this@toVotingMediaDetailEntity.isSurviving
        isVoteAllowed = this@toVotingMediaDetailEntity.isVoteAllowed
        maxVotesAllowed = this@toVotingMediaDetailEntity.maxVotesAllowed
        score = this@toVotingMediaDetailEntity.score.toScoreEntity()
        myVotes = this@toVotingMediaDetailEntity.myVotes
        isParticipating = this@toVotingMediaDetailEntity.isParticipating
    }
}

fun ContestRankingMediaResultModel.toRankingResultContest(): MediaDetailEntity{
    return this.mediaDetail.toMediaDetailEntity().apply {
        score = this@toRankingResultContest.score.toScoreEntity()
    }
}

fun List<ContestVotingMediaResponseModel>.toVotingMediaDetailEntityList(
    guessedMediaId: String?
): List<MediaDetailEntity> {

    // Each item is mapped first, and then guess data is written in place on that same object, so
    // list order and size are preserved.
    return this.map { responseModel ->
        return@map responseModel.toVotingMediaDetailEntity().apply {
            mapGuessFields(
                guessedMediaId = guessedMediaId,
                mediaDetail = this
            )
        }
    }
}

/**
 * Every item in a list gets the same guessedMediaId. Example: with guess "m2", all items have
 * isAwardGuessed true, but only the item with id "m2" has isMediaGuessed true. With a null guess,
 * both flags are false.
 */
private fun mapGuessFields(guessedMediaId: String?, mediaDetail: MediaDetailEntity) {
    mediaDetail.guessDataEntity = GuessDataEntity(
            isMediaGuessed = guessedMediaId != null && guessedMediaId == mediaDetail.id,
            isAwardGuessed = guessedMediaId != null,
            awardGuessedMediaId = guessedMediaId
    )
}

fun List<MediaResponseModel>.toMediaDetailEntityList(): List<MediaDetailEntity> {
    // Only the first item whose media.isGuessed is exactly true counts. With m1 false, m2 true and
    // m3 true, the id is "m2" and m3 is treated as not guessed. A null isGuessed counts as false,
    // and with no guessed item the id is null.
    val guessedMediaId = this.find { it.media.isGuessed == true }?.media?.mediaId

    return this.map {
        return@map it.toMediaDetailEntity().apply {
            mapGuessFields(
                    guessedMediaId = guessedMediaId,
                    mediaDetail = this
            )
        }
    }
}

/**
 * The counter is passed through from the server and does not depend on the list size; a null data
 * list stays null rather than becoming empty.
 */
fun GalleryResponseModel.toGalleryMediaDetailEntityList() =
        GalleryMediaDetailListEntity(
                this.counter,
                this.data?.map { it.toMediaDetailEntity() }
        )

/**
 * phaseId is turned into a string. The title and author username come from the passed media
 * entity, not from the response, so that entity must already be populated.
 */
fun VoteMediaResponseModel.toVoteMediaEntity(media: MediaDetailEntity): VoteMediaEntity {
    return VoteMediaEntity(this.phaseId.toString(),
            this.id,
            this.mediaId,
            this.userId,
            this.votes,
            this.winner,
            media.title,
            media.authorUsername,
            this.myVotes,
            this.totalVotes,
            this.creditsWon
    )
}

/**
 * Unlike the gallery mapper, the count is the local size of medias, or 0 when medias is null.
 */
fun PoweredMediasResponseModel.toPoweredGalleryMediaDetailEntityList() =
    PoweredMediaDetailListEntity(
        this.medias?.size ?: 0,
        this.medias?.map { it.toMediaDetailEntity() },
        this.lastDate
    )

fun MediaUploadInfoResponseModel.toMediaDetailEntity(): MediaDetailEntity {
    // A missing type defaults to "IMAGE"; any value other than MediaType.VIDEO.value yields an
    // image entity.
    val type = this.type ?: "IMAGE"
    val mediaDetailEntity: MediaDetailEntity = if (type == MediaType.VIDEO.value)
        MediaVideoDetailEntity()
    else MediaImageDetailEntity()

    // Only upload metadata is copied and no media URLs are set. Author fields other than the id
    // get fixed defaults (level 0, not following, not followed), and isStarred is false.
    return mediaDetailEntity.apply {
        this.type = type
        id = this@toMediaDetailEntity.mediaId!!
        authorId = this@toMediaDetailEntity.authorId
        title = this@toMediaDetailEntity.title
        hearts = this@toMediaDetailEntity.stars ?: 0L
        location = this@toMediaDetailEntity.locationDescription
        authorLevel = 0
        createdAt = this@toMediaDetailEntity.createdAt
        isStarred = false
        hashtags = if (TextUtils.isNotEmpty(this@toMediaDetailEntity.userTags)) {
            this@toMediaDetailEntity.userTags?.split(",")?.map { it }
        } else null
        isFollowingAuthor = false
        isOtherUserFollowingMe = false
        width = this@toMediaDetailEntity.width ?: 0
        height = this@toMediaDetailEntity.height ?: 0
        status = this@toMediaDetailEntity.status
    }
}

/**
 * The nested media goes through the upload info mapper above, so a missing mediaId fails here too.
 */
fun MediaUploadResponseModel.toMediaUploadEntity() = MediaUploadEntity(
        this.signedUrl,
        this.thumbnailVideoSignedUrl,
        this.coins,
        media.toMediaDetailEntity()
)
