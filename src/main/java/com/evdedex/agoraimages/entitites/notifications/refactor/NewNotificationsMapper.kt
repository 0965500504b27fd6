/*
 * Converts notification list responses from the network layer into the entity objects the rest of
 * the app uses. The list mapper drops entries that have no payload, then passes each remaining
 * entry to toNotificationEntity, which picks a private builder based on the message kind. Each
 * builder copies the shared message fields (id, creation time, read flag, kind value). It then
 * casts the payload to the one response class that kind is expected to carry and reads its fields
 * from it. Builders for user-driven kinds also convert the sender through
 * toNotificationUserEntity, and any kind without a dedicated builder falls back to a base entity
 * holding only the shared fields.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataBattlingTopFinalsUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataFinalistUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataFollowResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataHeroUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataInvitedUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataInviterUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataMediaPoweredResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataMediaStarredResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataNewContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataNewContestTopFinalsResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataNewContestVotingRoundWinnerResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataNewVotingContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataRoundWinnerUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataSharedMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataSharedProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataStarredProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataThankYouPoweringMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataThankYouShareMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataThankYouShareProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataThankYouStarredMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationDataThankYouStarringProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationSenderUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationTextResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsListResponseModel
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind

/**
 * The input order is kept and lastKey is copied unchanged. An empty notification list yields an
 * entity with an empty list. Example: with three notifications where the second has null data, the
 * result holds the first and third, in that order.
 */
fun NotificationsListResponseModel.toNotificationsListEntity(): NotificationListEntity {
    // filter and map build new lists, so the response object itself is not changed by this
    // mapping.
    return NotificationListEntity(
        // notifications without a data payload are skipped
        notifications = this.notifications.filter { it.message.data != null }.map {
            // Any exception thrown while mapping a single entry, from a forced non-null field or a
            // failed cast, is not caught here. It ends the whole list conversion rather than
            // skipping that entry.
            it.toNotificationEntity()
        },
        lastKey = this.lastKey
    )
}


/**
 * Each kind matches exactly one branch, so the order of branches does not change the result.
 * Calling this directly bypasses the null-payload filter of the list mapper. If a payload's
 * runtime class does not match the class its kind's builder casts to, that builder throws
 * ClassCastException.
 */
fun NotificationResponseModel.toNotificationEntity(): NotificationEntity =
    when (this.message.kind) {
        NotificationKind.ACTION_MEDIA_STAR -> this.getNotificationMediaStarredEntity()
        NotificationKind.ACTION_FOLLOWER -> this.getNotificationFollowEntity()
        NotificationKind.SHARED_PROFILE -> this.getNotificationSharedProfileEntity()
        // SHARED_PROFILE and SHARED_IMAGE read the payload's stars as rewardStars, while
        // ACTION_MEDIA_STAR and ACTION_FOLLOWER store stars as hearts.
        NotificationKind.SHARED_IMAGE -> this.getNotificationSharedMediaEntity()
        NotificationKind.INVITED_USER_REGISTER -> this.getNotificationInvitedUserRegisteredEntity()
        NotificationKind.INVITER_USER -> this.getNotificationInviterUserRegisteredEntity()
        // THANKS_STARRING_MEDIA, THANKS_SHARE_MEDIA, THANKS_SHARE_PROFILE and
        // ACTION_THANKS_STARRING_PROFILE all produce NotificationThankyouEntity. They differ only
        // in which payload class is cast and whether mediaUrl is filled. THANKS_POWERING_MEDIA
        // produces a separate entity type.
        NotificationKind.THANKS_STARRING_MEDIA -> this.getNotificationThankYouEntity()
        NotificationKind.THANKS_SHARE_MEDIA -> this.getNotificationThankYouSharedMediaEntity()
        NotificationKind.THANKS_SHARE_PROFILE -> this.getNotificationThankYouSharedProfileEntity()
        // The contest kinds from here through NEW_CONTEST carry no sender user. Their builders
        // never read senderUserCompact or following, so a sender without a username cannot make
        // them throw.
        NotificationKind.CONTEST_FINALISTS -> this.getNotificationUserFinalistEntity()
        NotificationKind.CONTEST_ROUND_WINNER -> this.getNotificationUserRoundWinnerEntity()
        NotificationKind.CONTEST_USER_BATTLING_FINALS -> this.getNotificationBattlingTopFinalsEntity()
        NotificationKind.CONTEST_HERO -> this.getNotificationUserHeroEntity()
        NotificationKind.CONTEST_NEW_VOTING_CONTEST -> this.getNotificationNewContestVoting()
        NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER -> this.getNotificationNewContestRounderWinner()
        NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS -> this.getNotificationNewContestTopFinals()
        NotificationKind.NEW_CONTEST -> this.getNotificationNewContest()
        // ACTION_STAR_PROFILE and ACTION_POWER_MEDIA read sender and payload like the other
        // user-driven kinds, but each has its own entity type.
        NotificationKind.ACTION_STAR_PROFILE -> this.getNotificationStarredProfile()
        NotificationKind.ACTION_POWER_MEDIA -> this.getNotificationPowerMedia()
        NotificationKind.THANKS_POWERING_MEDIA -> this.getNotificationThankYouPoweringMedia()
        NotificationKind.ACTION_THANKS_STARRING_PROFILE -> this.getNotificationThankYouStarringProfile()
        else -> this.getNotificationEntity()
    }

/**
 * Null stars and level default to 0, so the entity holds plain numbers. Example: stars null and
 * level 3 give stars 0L and level 3. username is forced non-null, so a sender without one throws a
 * NullPointerException, and that exception fails the notification being mapped. The remaining
 * fields are copied as they come. Every builder that sets a user calls this.
 */
fun NotificationSenderUserResponseModel.toNotificationUserEntity() = NotificationUserEntity(
    userId = this.userId,
    stars = this.stars ?: 0L,
    username = this.username!!,
    level = this.level ?: 0,
    name = this.name,
    profileImage = this.profileImage,
    isPremium = this.isPremium,
    isVerified = this.isVerified
)

/**
 * The English and Spanish texts are copied unchanged. Neither falls back to the other when one is
 * missing.
 */
fun NotificationTextResponseModel.toNotificationTextEntity() = NotificationTextEntity(
    enText = this.en,
    esText = this.es
)

/**
 * Fallback for kinds without a dedicated builder. id is forced non-null, as in every builder in
 * this file, and kind is stored as the enum's value rather than the enum itself.
 */
private fun NotificationResponseModel.getNotificationEntity() = NotificationEntity(
    id = this.message.id!!,
    createdAt = this.message.createdAt,
    isRead = this.message.isRead,
    kind = this.message.kind.value
)

/**
 * The payload's stars become hearts. mediaId is forced non-null here, unlike in the shared media
 * builder. following is read from the top-level response, not from the message.
 */
private fun NotificationResponseModel.getNotificationMediaStarredEntity() =
    NotificationMediaLikeEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        following = this.following,
        mediaId = (this.message.data as NotificationDataMediaStarredResponseModel).mediaId!!,
        hearts = (this.message.data as NotificationDataMediaStarredResponseModel).stars,
        mediaUrl = (this.message.data as NotificationDataMediaStarredResponseModel).mediaUrl
    )

/**
 * Follower notifications take only stars from the payload, stored as hearts. No isGrateful or
 * media fields are set.
 */
private fun NotificationResponseModel.getNotificationFollowEntity() = NotificationFollowEntity(
    id = this.message.id!!,
    createdAt = this.message.createdAt,
    isRead = this.message.isRead,
    kind = this.message.kind.value,
    user = this.senderUserCompact.toNotificationUserEntity(),
    following = this.following,
    hearts = (this.message.data as NotificationDataFollowResponseModel).stars
)

/**
 * mediaId is copied without a non-null check, unlike the media star and power builders. Payload
 * stars become rewardStars, and no following flag is set.
 */
private fun NotificationResponseModel.getNotificationSharedMediaEntity() =
    NotificationSharedMediaEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        isGrateful = this.message.isGrateful,
        kind = this.message.kind.value,
        user = this.senderUserCompact.toNotificationUserEntity(),
        rewardStars = (this.message.data as NotificationDataSharedMediaResponseModel).stars,
        mediaUrl = (this.message.data as NotificationDataSharedMediaResponseModel).mediaUrl,
        mediaId = (this.message.data as NotificationDataSharedMediaResponseModel).mediaId
    )


/**
 * This entity carries no isFollowing. userId from the payload becomes userId, the profile
 * that was shared.
 */
private fun NotificationResponseModel.getNotificationSharedProfileEntity() =
    NotificationSharedProfileEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        isGrateful = this.message.isGrateful,
        kind = this.message.kind.value,
        user = this.senderUserCompact.toNotificationUserEntity(),
        rewardStars = (this.message.data as NotificationDataSharedProfileResponseModel).stars,
        userId = (this.message.data as NotificationDataSharedProfileResponseModel).userId,
    )

/**
 * Invited-user registration takes only credits from the payload. Everything else is shared message
 * data, the converted sender and following.
 */
private fun NotificationResponseModel.getNotificationInvitedUserRegisteredEntity() =
    NotificationInvitedUserRegisteredEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        user = this.senderUserCompact.toNotificationUserEntity(),
        following = this.following,
        credits = (this.message.data as NotificationDataInvitedUserResponseModel).credits
    )

/**
 * This differs from the invited-user builder only in the payload class it casts to and the entity
 * type it returns. A payload of the other class throws ClassCastException.
 */
private fun NotificationResponseModel.getNotificationInviterUserRegisteredEntity() =
    NotificationInviterUserRegisteredEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        user = this.senderUserCompact.toNotificationUserEntity(),
        following = this.following,
        credits = (this.message.data as NotificationDataInviterUserResponseModel).credits
    )


/**
 * Thank-you for starring media reads stars and mediaUrl from the starred-media payload. mediaUrl
 * passes through as it comes, so it may still be null.
 */
private fun NotificationResponseModel.getNotificationThankYouEntity() = NotificationThankyouEntity(
    id = this.message.id!!,
    createdAt = this.message.createdAt,
    isRead = this.message.isRead,
    kind = this.message.kind.value,
    isGrateful = this.message.isGrateful,
    user = this.senderUserCompact.toNotificationUserEntity(),
    stars = (this.message.data as NotificationDataThankYouStarredMediaResponseModel).stars,
    mediaUrl = (this.message.data as NotificationDataThankYouStarredMediaResponseModel).mediaUrl,
    following = this.following
)

/**
 * A shared profile has no media, so mediaUrl is always null for this kind. Only stars come
 * from the payload.
 */
private fun NotificationResponseModel.getNotificationThankYouSharedProfileEntity() =
    NotificationThankyouEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        stars = (this.message.data as NotificationDataThankYouShareProfileResponseModel).stars,
        mediaUrl = null,
        following = this.following
    )

/**
 * This has the same shape as the starring thank-you but casts to the shared-media payload class.
 * It also fills mediaUrl from the payload.
 */
private fun NotificationResponseModel.getNotificationThankYouSharedMediaEntity() =
    NotificationThankyouEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        stars = (this.message.data as NotificationDataThankYouShareMediaResponseModel).stars,
        mediaUrl = (this.message.data as NotificationDataThankYouShareMediaResponseModel).mediaUrl,
        following = this.following
    )


/**
 * contestId is forced non-null for this and the other per-user contest mappers (round winner,
 * battling finals, hero, new voting contest). The remaining payload fields, including authorId,
 * are copied as they come.
 */
private fun NotificationResponseModel.getNotificationUserFinalistEntity() =
    NotificationUserFinalistEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        contestName = (this.message.data as NotificationDataFinalistUserResponseModel).contestName,
        contestId = (this.message.data as NotificationDataFinalistUserResponseModel).contestId!!,
        mediaUrl = (this.message.data as NotificationDataFinalistUserResponseModel).mediaUrl,
        topNumber = (this.message.data as NotificationDataFinalistUserResponseModel).topNumber,
        requesterImage = (this.message.data as NotificationDataFinalistUserResponseModel).requesterImage,
        rewardCredits = (this.message.data as NotificationDataFinalistUserResponseModel).rewardCredits,
        rewardStars = (this.message.data as NotificationDataFinalistUserResponseModel).rewardStars,
        mediaId = (this.message.data as NotificationDataFinalistUserResponseModel).mediaId,
        authorId = (this.message.data as NotificationDataFinalistUserResponseModel).authorId
    )

/**
 * Round winner carries both roundNumber and topNumber along with credit and star rewards, whereas
 * the finalist builder has topNumber only.
 */
private fun NotificationResponseModel.getNotificationUserRoundWinnerEntity() =
    NotificationUserRoundWinnerEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        contestName = (this.message.data as NotificationDataRoundWinnerUserResponseModel).contestName,
        contestId = (this.message.data as NotificationDataRoundWinnerUserResponseModel).contestId!!,
        mediaUrl = (this.message.data as NotificationDataRoundWinnerUserResponseModel).mediaUrl,
        roundNumber = (this.message.data as NotificationDataRoundWinnerUserResponseModel).roundNumber,
        requesterImage = (this.message.data as NotificationDataRoundWinnerUserResponseModel).requesterImage,
        rewardCredits = (this.message.data as NotificationDataRoundWinnerUserResponseModel).rewardCredits,
        rewardStars = (this.message.data as NotificationDataRoundWinnerUserResponseModel).rewardStars,
        topNumber = (this.message.data as NotificationDataRoundWinnerUserResponseModel).topNumber,
        mediaId = (this.message.data as NotificationDataRoundWinnerUserResponseModel).mediaId,
        authorId = (this.message.data as NotificationDataRoundWinnerUserResponseModel).authorId
    )

/**
 * Battling finals has no reward credits or stars. It carries only the contest identity, media,
 * requester image and author.
 */
private fun NotificationResponseModel.getNotificationBattlingTopFinalsEntity() =
    NotificationUserBattlingTopFinalsEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        contestName = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).contestName,
        contestId = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).contestId!!,
        mediaUrl = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).mediaUrl,
        requesterImage = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).requesterImage,
        mediaId = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).mediaId,
        authorId = (this.message.data as NotificationDataBattlingTopFinalsUserResponseModel).authorId
    )

/**
 * Hero carries reward credits and stars but neither topNumber nor roundNumber.
 */
private fun NotificationResponseModel.getNotificationUserHeroEntity() = NotificationUserHeroEntity(
    id = this.message.id!!,
    createdAt = this.message.createdAt,
    isRead = this.message.isRead,
    kind = this.message.kind.value,
    contestName = (this.message.data as NotificationDataHeroUserResponseModel).contestName,
    contestId = (this.message.data as NotificationDataHeroUserResponseModel).contestId!!,
    mediaUrl = (this.message.data as NotificationDataHeroUserResponseModel).mediaUrl,
    requesterImage = (this.message.data as NotificationDataHeroUserResponseModel).requesterImage,
    rewardCredits = (this.message.data as NotificationDataHeroUserResponseModel).rewardCredits,
    rewardStars = (this.message.data as NotificationDataHeroUserResponseModel).rewardStars,
    mediaId = (this.message.data as NotificationDataHeroUserResponseModel).mediaId,
    authorId = (this.message.data as NotificationDataHeroUserResponseModel).authorId
)

/**
 * New voting contest uses coverUrl instead of mediaUrl and adds phaseId. It has no mediaId or
 * authorId.
 */
private fun NotificationResponseModel.getNotificationNewContestVoting() =
    NotificationNewVotingContestEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        contestName = (this.message.data as NotificationDataNewVotingContestResponseModel).contestName,
        contestId = (this.message.data as NotificationDataNewVotingContestResponseModel).contestId!!,
        coverUrl = (this.message.data as NotificationDataNewVotingContestResponseModel).coverUrl,
        requesterImage = (this.message.data as NotificationDataNewVotingContestResponseModel).requesterImage,
        phaseId = (this.message.data as NotificationDataNewVotingContestResponseModel).phaseId
    )

/**
 * contestId is copied without a non-null check here, unlike the per-user contest mappers above.
 * The payload's rounderNumber becomes roundNumber.
 */
private fun NotificationResponseModel.getNotificationNewContestRounderWinner() =
    NotificationNewContestRoundWinnerEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        roundNumber = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).rounderNumber,
        phaseId = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).phaseId,
        contestName = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).contestName,
        requesterImage = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).requesterImage,
        contestId = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).contestId,
        coverUrl = (this.message.data as NotificationDataNewContestVotingRoundWinnerResponseModel).coverUrl
    )

/**
 * contestId is copied without a non-null check, as in the round winner variant. The payload's
 * topNumber becomes totalRounds.
 */
private fun NotificationResponseModel.getNotificationNewContestTopFinals() =
    NotificationNewContestTopFinalsEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        totalRounds = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).topNumber,
        phaseId = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).phaseId,
        contestName = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).contestName,
        requesterImage = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).requesterImage,
        contestId = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).contestId,
        coverUrl = (this.message.data as NotificationDataNewContestTopFinalsResponseModel).coverUrl
    )

/**
 * New contest copies contestId unchecked, like the other new-contest builders. It carries no
 * phaseId, no round data and no sender.
 */
private fun NotificationResponseModel.getNotificationNewContest() =
    NotificationNewContestParticipating(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        coverUrl = (this.message.data as NotificationDataNewContestResponseModel).coverUrl,
        contestId = (this.message.data as NotificationDataNewContestResponseModel).contestId,
        requesterImage = (this.message.data as NotificationDataNewContestResponseModel).requesterImage,
        contestName = (this.message.data as NotificationDataNewContestResponseModel).contestName
    )

/**
 * Starred profile maps payload stars to rewardStars and copies userId and mediaId unchecked. No
 * following flag is set, unlike the thank-you builders.
 */
private fun NotificationResponseModel.getNotificationStarredProfile() =
    NotificationStarredProfileEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        rewardStars = (this.message.data as NotificationDataStarredProfileResponseModel).stars,
        userId = (this.message.data as NotificationDataStarredProfileResponseModel).userId,
        mediaId = (this.message.data as NotificationDataStarredProfileResponseModel).mediaId
    )

/**
 * mediaUrl is always null here. Only stars are read from the powering payload.
 */
private fun NotificationResponseModel.getNotificationThankYouPoweringMedia() =
    NotificationThankyouPoweringEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        stars = (this.message.data as NotificationDataThankYouPoweringMediaResponseModel).stars,
        mediaUrl = null,
        following = this.following
    )

/**
 * As with the shared profile thank-you, no media is involved, so mediaUrl is always null.
 */
private fun NotificationResponseModel.getNotificationThankYouStarringProfile() =
    NotificationThankyouEntity(
        id = this.message.id!!,
        createdAt = this.message.createdAt,
        isRead = this.message.isRead,
        kind = this.message.kind.value,
        isGrateful = this.message.isGrateful,
        user = this.senderUserCompact.toNotificationUserEntity(),
        stars = (this.message.data as NotificationDataThankYouStarringProfileResponseModel).stars,
        mediaUrl = null,
        following = this.following
    )

/**
 * Power media forces mediaId non-null, as the starred-media builder does, and copies power from
 * the payload. It reads no stars, so the entity has no star count.
 */
private fun NotificationResponseModel.getNotificationPowerMedia() = NotificationMediaPowerEntity(
    id = this.message.id!!,
    createdAt = this.message.createdAt,
    isRead = this.message.isRead,
    kind = this.message.kind.value,
    isGrateful = this.message.isGrateful,
    user = this.senderUserCompact.toNotificationUserEntity(),
    following = this.following,
    mediaId = (this.message.data as NotificationDataMediaPoweredResponseModel).mediaId!!,
    mediaUrl = (this.message.data as NotificationDataMediaPoweredResponseModel).mediaUrl,
    power = (this.message.data as NotificationDataMediaPoweredResponseModel).power,
)
