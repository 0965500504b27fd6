/*
 * Turns a notification JSON object into a NotificationMessageResponseModel whose data field holds
 * a payload model chosen by the notification kind. The input object is split in two: its "data"
 * member is copied out and removed, the remaining fields go through a plain Gson reflection pass,
 * and the copied payload is then read field by field into one of the
 * BaseNotificationDataResponseModel subtypes picked by the "kind" string. Each payload read goes
 * through getSafe with safe calls, so whenever getSafe yields null the value stays null unless a
 * default is given. Kinds not listed here, and messages without a data object, give back the
 * notification with no payload assigned.
 */
package com.evdedex.agoraimages.data.network.deserializer

import com.evdedex.agoraimages.data.network.model.response.notifications.BaseNotificationDataResponseModel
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
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationMessageResponseModel
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.utils.extensions.getSafe
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Gson deserializer for notification messages; it only takes effect where it is registered as the
 * type adapter for NotificationMessageResponseModel.
 */
class NotificationMessageDeserializer : JsonDeserializer<NotificationMessageResponseModel> {
    /**
     * typeOfT and context are not read; the result is built from json alone.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NotificationMessageResponseModel {
        // The !! throws NullPointerException when Gson passes a null element, and asJsonObject
        // throws IllegalStateException when the element is not a JSON object, so only
        // object-shaped input gets past this line.
        val notificationJson = json!!.asJsonObject
        // The kind is kept as a nullable string and compared by equality below; a kind that
        // matches none of the listed values drops through to the else branch.
        val kind = notificationJson.getSafe("kind")?.asString
        // The payload is taken as an independent copy, so the branches below read their own tree
        // and not the object that is detached from the input on the next line.
        val data = notificationJson.getSafe("data")?.asJsonObject?.deepCopy()
        // This mutates the caller's JsonObject. Removing "data" keeps the nested object out of the
        // generic reflection pass, so the typed payload is attached only by the code below.
        notificationJson.remove("data")
        // A new Gson instance has none of the adapters registered alongside this class, so it maps
        // the remaining fields by reflection and cannot call back into this deserializer for the
        // same type.
        val notification = Gson().fromJson<NotificationMessageResponseModel>(
            notificationJson,
            NotificationMessageResponseModel::class.java
        )
        // Branches are tested top to bottom and the first match wins, so the null-data check
        // guards every kind-specific branch after it.
        val notificationData: BaseNotificationDataResponseModel? = when {
            // A message with no data object, or one getSafe does not return, gets no payload
            // whatever its kind is.
            data == null -> null
            // Starred media carries the media id, the star count and the media URL.
            kind == NotificationKind.ACTION_MEDIA_STAR.value -> {
                val mediaId = data.getSafe("mediaId")?.asString
                val stars = data.getSafe("stars")?.asInt
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                // The constructors take positional arguments in differing orders, so each call
                // must keep the order of its own model; here it is id, stars, URL.
                NotificationDataMediaStarredResponseModel(
                    mediaId,
                    stars,
                    mediaUrl
                )
            }
            // Reads the same three keys as the starred-media branch, in a different order.
            kind == NotificationKind.SHARED_IMAGE.value -> {
                val stars = data.getSafe("stars")?.asInt
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                val mediaId = data.getSafe("mediaId")?.asString
                // Positional order for this model is stars, URL, then id, unlike the starred-media
                // model.
                NotificationDataSharedMediaResponseModel(
                    stars,
                    mediaUrl,
                    mediaId
                )
            }
            // A shared profile is identified by userId rather than by media fields.
            kind == NotificationKind.SHARED_PROFILE.value -> {
                val stars = data.getSafe("stars")?.asInt
                val userId = data.getSafe("userId")?.asString
                NotificationDataSharedProfileResponseModel(
                    stars,
                    userId
                )
            }
            // The only branch that reads a boolean, "following", next to the star count.
            kind == NotificationKind.ACTION_FOLLOWER.value -> {
                val following = data.getSafe("following")?.asBoolean
                val stars = data.getSafe("stars")?.asInt
                NotificationDataFollowResponseModel(
                    following,
                    stars
                )
            }
            // Invited-user and inviter notifications both carry only a credits count but map to
            // separate models.
            kind == NotificationKind.INVITED_USER_REGISTER.value -> {
                val credits = data.getSafe("credits")?.asInt
                NotificationDataInvitedUserResponseModel(
                    credits
                )
            }
            // Same single "credits" read as the invited-user branch, wrapped in the inviter model.
            kind == NotificationKind.INVITER_USER.value -> {
                val credits = data.getSafe("credits")?.asInt
                NotificationDataInviterUserResponseModel(
                    credits
                )
            }
            // Thank-you models for shared and starred media take the URL first and stars second,
            // the reverse of the read order.
            kind == NotificationKind.THANKS_SHARE_MEDIA.value -> {
                val stars = data.getSafe("stars")?.asInt
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                NotificationDataThankYouShareMediaResponseModel(
                    mediaUrl,
                    stars
                )
            }
            // Profile-share thanks carries only the star count.
            kind == NotificationKind.THANKS_SHARE_PROFILE.value -> {
                val stars = data.getSafe("stars")?.asInt
                NotificationDataThankYouShareProfileResponseModel(
                    stars
                )
            }
            // Reads the same two keys as the share-media thanks, into a different model.
            kind == NotificationKind.THANKS_STARRING_MEDIA.value -> {
                val stars = data.getSafe("stars")?.asInt
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                NotificationDataThankYouStarredMediaResponseModel(
                    mediaUrl,
                    stars
                )
            }
            // Contest hero payload: eight keys, with rewards read as integers and everything else
            // as strings.
            kind == NotificationKind.CONTEST_HERO.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val rewardCredits = data.getSafe("rewardCredits")?.asInt
                val rewardStars = data.getSafe("rewardStars")?.asInt
                val mediaId = data.getSafe("mediaId")?.asString
                val authorId = data.getSafe("authorId")?.asString
                // Argument order is name, id, URL, which differs from the round-winner and
                // finalist models that take name, URL, id.
                NotificationDataHeroUserResponseModel(
                    contestName,
                    contestId,
                    mediaUrl,
                    requesterImage,
                    rewardCredits,
                    rewardStars,
                    mediaId,
                    authorId
                )
            }
            // Round winner reads the hero keys plus roundNumber and topNumber; neither number gets
            // a default here, so both can be null.
            kind == NotificationKind.CONTEST_ROUND_WINNER.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val roundNumber = data.getSafe("roundNumber")?.asInt
                val requesterImage = data.getSafe("requesterImage")?.asString
                val rewardCredits = data.getSafe("rewardCredits")?.asInt
                val rewardStars = data.getSafe("rewardStars")?.asInt
                val mediaId = data.getSafe("mediaId")?.asString
                val authorId = data.getSafe("authorId")?.asString
                val topNumber = data.getSafe("topNumber")?.asInt
                // topNumber is read last but passed before mediaId and authorId, matching this
                // model's parameter order.
                NotificationDataRoundWinnerUserResponseModel(
                    contestName,
                    mediaUrl,
                    contestId,
                    roundNumber,
                    requesterImage,
                    rewardCredits,
                    rewardStars,
                    topNumber,
                    mediaId,
                    authorId
                )
            }
            // Battling-finals payload has the contest and media identity fields but no reward or
            // ranking numbers.
            kind == NotificationKind.CONTEST_USER_BATTLING_FINALS.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val mediaId = data.getSafe("mediaId")?.asString
                val authorId = data.getSafe("authorId")?.asString
                NotificationDataBattlingTopFinalsUserResponseModel(
                    contestName,
                    mediaUrl,
                    contestId,
                    requesterImage,
                    mediaId,
                    authorId
                )
            }
            // Finalist payload matches the round winner except that it has no roundNumber;
            // topNumber is passed fourth.
            kind == NotificationKind.CONTEST_FINALISTS.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val topNumber = data.getSafe("topNumber")?.asInt
                val requesterImage = data.getSafe("requesterImage")?.asString
                val rewardCredits = data.getSafe("rewardCredits")?.asInt
                val rewardStars = data.getSafe("rewardStars")?.asInt
                val mediaId = data.getSafe("mediaId")?.asString
                val authorId = data.getSafe("authorId")?.asString
                NotificationDataFinalistUserResponseModel(
                    contestName,
                    mediaUrl,
                    contestId,
                    topNumber,
                    requesterImage,
                    rewardCredits,
                    rewardStars,
                    mediaId,
                    authorId
                )
            }
            // The new-contest family reads cover and phase fields instead of media fields, and its
            // models take contestId first.
            kind == NotificationKind.CONTEST_NEW_VOTING_CONTEST.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val coverUrl = data.getSafe("coverUrl")?.asString
                val phaseId = data.getSafe("phaseId")?.asString
                NotificationDataNewVotingContestResponseModel(
                    contestId,
                    contestName,
                    requesterImage,
                    coverUrl,
                    phaseId
                )
            }
            // Same five keys as the new voting contest branch, plus a round number.
            kind == NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val coverUrl = data.getSafe("coverUrl")?.asString
                val phaseId = data.getSafe("phaseId")?.asString
                // A missing or null roundNumber becomes 0, so this model always gets an integer;
                // for example a payload without the key yields round 0.
                val roundNumber = data.getSafe("roundNumber")?.asInt ?: 0
                NotificationDataNewContestVotingRoundWinnerResponseModel(
                    contestId,
                    contestName,
                    requesterImage,
                    coverUrl,
                    phaseId,
                    roundNumber
                )
            }
            // Same five keys as the new voting contest branch, plus a top number.
            kind == NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val coverUrl = data.getSafe("coverUrl")?.asString
                val phaseId = data.getSafe("phaseId")?.asString
                // Defaults to 0 in the same way as roundNumber above; the finalist and
                // round-winner branches leave topNumber nullable.
                val topNumber = data.getSafe("topNumber")?.asInt ?: 0
                NotificationDataNewContestTopFinalsResponseModel(
                    contestId,
                    contestName,
                    requesterImage,
                    coverUrl,
                    phaseId,
                    topNumber
                )
            }
            // Plain new contest has no phase or ranking fields, only id, name, requester image and
            // cover.
            kind == NotificationKind.NEW_CONTEST.value -> {
                val contestName = data.getSafe("contestName")?.asString
                val requesterImage = data.getSafe("requesterImage")?.asString
                val contestId = data.getSafe("contestId")?.asString
                val coverUrl = data.getSafe("coverUrl")?.asString
                NotificationDataNewContestResponseModel(
                    contestId,
                    contestName,
                    requesterImage,
                    coverUrl
                )
            }
            // Profile stars read userId and mediaId together with the count.
            kind == NotificationKind.ACTION_STAR_PROFILE.value -> {
                val stars = data.getSafe("stars")?.asInt
                val userId = data.getSafe("userId")?.asString
                val mediaId = data.getSafe("mediaId")?.asString
                NotificationDataStarredProfileResponseModel(
                    stars,
                    userId,
                    mediaId
                )
            }
            // Powered media carries "power" as an integer instead of a star count.
            kind == NotificationKind.ACTION_POWER_MEDIA.value -> {
                val mediaId = data.getSafe("mediaId")?.asString
                val power = data.getSafe("power")?.asInt
                val mediaUrl = data.getSafe("mediaUrl")?.asString
                // The power value is passed last, after id and URL, unlike the read order.
                NotificationDataMediaPoweredResponseModel(
                    mediaId,
                    mediaUrl,
                    power
                )
            }
            // Powering thanks and starring-profile thanks each carry only a star count.
            kind == NotificationKind.THANKS_POWERING_MEDIA.value -> {
                val stars = data.getSafe("stars")?.asInt
                NotificationDataThankYouPoweringMediaResponseModel(
                    stars
                )
            }
            // Same single "stars" read, into the starring-profile thanks model.
            kind == NotificationKind.ACTION_THANKS_STARRING_PROFILE.value -> {
                val stars = data.getSafe("stars")?.asInt
                NotificationDataThankYouStarringProfileResponseModel(
                    stars
                )
            }
            else -> {
                // Unlisted kinds, including a kind missing from the JSON, produce no payload
                // rather than an error.
                null
            }
        }

        // Both arms return the same object; only a non-null payload is written onto it, so data is
        // not assigned at all when no branch produced one.
        return when(notificationData){
            null -> {
                notification
            }
            else -> {
                // The payload is set on the Gson-built object after the fact, which is why data
                // must be mutable on NotificationMessageResponseModel.
                notification.data = notificationData
                notification
            }
        }
    }

}
