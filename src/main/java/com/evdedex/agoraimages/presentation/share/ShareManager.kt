/*
 * ShareManager turns media, contest notifications, profiles, awards and NFT links into share text
 * and opens the Android share chooser with it. Media, notification and profile shares first ask
 * the interactor for a base URL through a callback. Inside that callback they build the link,
 * record what was shared in mutable fields, and then launch the chooser. A later call to
 * requestSharedReward reads those fields to request a reward and send analytics, then clears them,
 * so only the most recent share is remembered. Errors while fetching a base URL are only logged,
 * and in that case no chooser opens.
 */
package com.evdedex.agoraimages.presentation.share

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.util.Log
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.customviews.ClipboardActivity
import com.evdedex.agoraimages.domain.interactor.IShareInteractor
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserBattlingTopFinalsEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserFinalistEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserHeroEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserRoundWinnerEntity
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.share.ShareBroadcastReceiver
import java.util.ArrayList

/**
 * The context is used for string resources, Session ownership checks, the chooser PendingIntent
 * and starting the chooser. The interactor supplies base share URLs and reward requests.
 */
class ShareManager(val context: Context,
                   val interactor: IShareInteractor) {

    private val TAG = "ShareManager"

    /**
     * These codes select the branch that requestSharedReward takes. SHARING_TYPE_NONE means no
     * share is pending.
     */
    private val SHARING_TYPE_NONE = 0
    private val SHARING_TYPE_MEDIA = 1
    private val SHARING_TYPE_PROFILE = 2
    private val SHARING_TYPE_AWARD = 3
    /**
     * The four sharing fields are written by the share calls, read by the reward and analytics
     * methods, and cleared together by resetSharingInfo.
     */
    private var sharingType = SHARING_TYPE_NONE
    private var sharingItemId: String? = null
    private var sharingSharedUserId: String? = null
    private var sharingExtraData: Map<String, String>? = null

    /**
     * These keys are written into sharingExtraData by shareAward and read back by
     * sendShareAwardEvent.
     */
    private val SHARE_AWARD_ID_KEY = "sharedAwardId"
    private val SHARE_AWARD_TITLE_KEY = "sharedAwardTitle"

    init {
        // The error handler is registered once, at construction, so base-URL failures from both
        // getShareMediaBaseUrl and getShareProfileBaseUrl reach onErrorReceived.
        interactor.onErrorGetBaseShareUrl(::onErrorReceived)
    }

    fun shareMedia(mediaEntity: MediaDetailEntity, shareType: String?) {
        // The state is recorded only when this callback runs. If the base URL fails, nothing is
        // stored and no chooser appears.
        interactor.getShareMediaBaseUrl { baseShareUrl ->
            context?.let { context ->
                val mediaId = mediaEntity.id
                val mediaAuthorId = mediaEntity.authorId
                // With shareType "media", base "B" and media id "7", the link is "B/7".
                val shareUrl = buildShareUrl(baseShareUrl.value, mediaId, shareType)
                // The state is set before the chooser opens so that a later requestSharedReward
                // knows which item and author to reward.
                sharingItemId = mediaId
                sharingSharedUserId = mediaAuthorId
                sharingType = SHARING_TYPE_MEDIA
                launchShareMediaChooser(mediaEntity, shareUrl, shareType)
            }
        }
    }

    /**
     * The NFT link is shared as given and no sharing state is recorded. A following
     * requestSharedReward therefore acts on whatever an earlier share left behind, or does nothing
     * after a reset.
     */
    fun shareMediaNft(nftLink: String) {
        launchShareMediaNftChooser(nftLink)
    }

    /**
     * No base URL is fetched here, so the state is set synchronously and the given url is shared
     * unchanged.
     */
    fun shareAward(url: String, awardId: String, awardTitle: String) {
        sharingItemId = awardId
        sharingType = SHARING_TYPE_AWARD
        // The award id and title are kept in the extra data because the award path reports them to
        // analytics instead of requesting a reward.
        sharingExtraData = mapOf(Pair(SHARE_AWARD_ID_KEY, awardId), Pair(SHARE_AWARD_TITLE_KEY, awardTitle))
        launchAwardChooser(url)
    }

    fun shareNotification(notificationEntity: NotificationEntity, shareType: String?) {
        interactor.getShareMediaBaseUrl { baseShareUrl ->
            context?.let { context ->
                val mediaId = getNotificationMediaId(notificationEntity)
                val mediaAuthorId = getNotificationAuthorId(notificationEntity)
                // This check guards the !! on mediaId below. When it fails, the share stops
                // silently, with no chooser and no recorded state.
                if(TextUtils.isNotEmpty(mediaAuthorId, mediaId)){
                    val shareUrl = buildShareUrl(baseShareUrl.value, mediaId!!, shareType)
                    sharingItemId = mediaId
                    sharingSharedUserId = mediaAuthorId
                    sharingType = SHARING_TYPE_MEDIA
                    launchShareNotificationChooser(notificationEntity, shareUrl, shareType)
                }
            }
        }
    }

    /**
     * The profile id is checked before any network call, so an empty id never requests a base URL.
     */
    fun shareProfile(profileId: String?, shareType: String?) {
        if(TextUtils.isNotEmpty(profileId)){
            interactor.getShareProfileBaseUrl { baseShareUrl ->
                context?.let { context ->
                    val shareUrl = buildShareUrl(baseShareUrl.value, profileId!!, shareType)
                    // For profiles, the same id serves as both the shared item and the user to
                    // reward.
                    sharingItemId = profileId
                    sharingSharedUserId = profileId
                    sharingType = SHARING_TYPE_PROFILE
                    launchShareProfileChooser(profileId, shareUrl, shareType)
                }
            }
        }
    }

    /**
     * Only the branch matching the recorded type runs. SHARING_TYPE_NONE requests nothing.
     */
    fun requestSharedReward() {
        if(sharingType == SHARING_TYPE_MEDIA) {
            requestSharedMediaReward()
        }
        else if(sharingType == SHARING_TYPE_PROFILE) {
            requestSharedProfileReward()
        }
        else if(sharingType == SHARING_TYPE_AWARD) {
            requestSharedAwardReward()
        }
        // The reset runs after every branch, so one share yields at most one reward request, and a
        // repeated call without a new share does nothing.
        resetSharingInfo()
    }

    private fun requestSharedMediaReward() {
        // The reward, the tracker event and the analytics event are all sent only when both
        // recorded ids pass the check.
        if(TextUtils.isNotEmpty(sharingSharedUserId, sharingItemId)) {
            interactor.requestRewardForSharedMedia(sharingSharedUserId!!, sharingItemId!!)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.SHARE_PHOTO)
            sendShareMediaEvent(sharingItemId!!)
        }
    }

    private fun requestSharedProfileReward() {
        // Unlike media, a profile share sends no AgoraEvent, only the reward request and the
        // tracker event.
        if(TextUtils.isNotEmpty(sharingSharedUserId, sharingItemId)) {
            interactor.requestRewardForSharedProfile(sharingSharedUserId!!, sharingItemId!!)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.SHARE_PROFILE)
        }
    }

    private fun requestSharedAwardReward() {
        // Awards have no interactor reward. The only effect is the CONTEST/SHARE_AWARD analytics
        // event built from sharingExtraData.
        sendShareAwardEvent()
    }

    private fun resetSharingInfo() {
        sharingType = SHARING_TYPE_NONE
        sharingSharedUserId = null
        sharingItemId = null
        sharingExtraData = null
    }

    private fun sendShareMediaEvent(mediaId: String) {
        val analyticsEvent = AgoraEvent.Builder(context)
            .withEventType("MEDIA")
            .withAction("SHARE_MEDIA")
            .withUser(Session.getInstance().profileEntity)
            .addAttribute("mediaid", mediaId)
            .build()
        // The fully qualified name is needed because the imported AnalyticsTracker is a different
        // class from com.evdedex.agoraimages.tracking with the same simple name.
        com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker.sendEvent(analyticsEvent)
    }

    private fun sendShareAwardEvent() {
        // If the extra data or a key is missing, an empty attribute is sent rather than the event
        // being skipped.
        val awardId = sharingExtraData?.get(SHARE_AWARD_ID_KEY) ?: ""
        val awardTitle = sharingExtraData?.get(SHARE_AWARD_TITLE_KEY) ?: ""
        val analyticsEvent = AgoraEvent.Builder(context)
            .withEventType("CONTEST")
            .withAction("SHARE_AWARD")
            .withUser(Session.getInstance().profileEntity)
            .addAttribute("contestid", awardId)
            .addAttribute("contesttitle", awardTitle)
            .build()
        com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker.sendEvent(analyticsEvent)
    }

    /**
     * For null, "", "media", "profile" and "mediaParticipating", "/$1" is appended and "$1" is then
     * replaced by the id. With base "B" and id "42", "profile" gives "B/42". Any other type gives
     * "B?share=<type>", and the id is only inserted if the base itself contains "$1".
     */
    private fun buildShareUrl(baseUrl: String, toBeReplacedItemId: String, shareType: String?) : String {
        val linkBuilder = StringBuilder(baseUrl)
        linkBuilder.append(
            when(shareType) {
                // In Kotlin, "$" followed by a digit is not a string template, so "/$1" is the
                // literal placeholder that the replace below fills in.
                null -> "/$1"
                "" -> "/$1"
                "media" -> "/$1"
                "profile" -> "/$1"
                "mediaParticipating" -> "/$1"
                else -> "?share=$shareType"
            }
        )
        // The replace applies to every "$1" in the built string, including any "$1" already
        // present in the base URL.
        return linkBuilder.toString().replace("$1", toBeReplacedItemId)
    }

    private fun onErrorReceived(error: ErrorEntity) {
        // Failures are only logged. The callbacks waiting for a base URL are never called, so the
        // user sees no chooser.
        Log.d(TAG, error.toString())
    }

    private fun launchShareMediaChooser(media: MediaDetailEntity,
                                        shareUrl: String,
                                        shareType: String?) {
        val shareTitle = context.getString(R.string.Generic_ShareMedia)
        val emailSubject = context.getString(R.string.Notification_EmailSubject)
        // The body is the type-dependent text, two newlines, then the share link.
        launchShareChooser(shareTitle, emailSubject, getShareMediaText(media, shareUrl, shareType))
    }

    private fun launchShareMediaNftChooser(shareUrl: String) {
        val shareTitle = context.getString(R.string.Gallery_Tab_NftMarket)
        // The NFT link becomes the entire body, with no extra text.
        val emailSubject = context.getString(R.string.MediaDetails_BuyNft)
        launchShareChooser(shareTitle, emailSubject, shareUrl)
    }

    private fun launchAwardChooser(url: String) {
        val shareTitle = context.getString(R.string.Contest_SharePopupButton)
        // The same resource string is used for both the chooser title and the email subject.
        val emailSubject = context.getString(R.string.Contest_SharePopupButton)
        launchShareChooser(shareTitle, emailSubject, url)
    }

    private fun launchShareNotificationChooser(notification: NotificationEntity,
                                                shareUrl: String,
                                                shareType: String?) {
        val shareTitle = context.getString(R.string.Generic_ShareMedia)
        val emailSubject = context.getString(R.string.Notification_EmailSubject)
        launchShareChooser(shareTitle, emailSubject, getShareNotificationText(notification, shareUrl, shareType))
    }

    private fun launchShareProfileChooser(profileId: String?,
                                          shareUrl: String,
                                          shareType: String?) {
        val shareTitle = context.getString(R.string.Profile_ShareProfile)
        var emailSubject = ""
        // The subject depends on whether profileId belongs to the signed-in user, as decided by
        // Session.isUserOwnId.
        if(Session.isUserOwnId(context, profileId)) {
            emailSubject = context.getString(R.string.Notification_EmailSubjectMyProfile)
        }
        else {
            emailSubject = context.getString(R.string.Notification_EmailSubjectOthersProfile)
        }
        launchShareChooser(shareTitle, emailSubject, getShareProfileText(profileId, shareUrl, shareType))
    }

    private fun getShareNotificationText(notification: NotificationEntity,
                                          shareUrl: String,
                                          shareType: String?) : String {
        var shareText = ""
        val kind = notification.kind
        // Each branch casts to a specific subclass, so a notification's kind must match its entity
        // class, or the cast throws ClassCastException.
        if(kind == NotificationKind.CONTEST_FINALISTS.value) {
            val notificationSpecific = notification as NotificationUserFinalistEntity
            val contestName = notificationSpecific.contestName
            shareText = context.getString(R.string.ShareMedia_MeTop50, contestName)
        }
        else if(kind == NotificationKind.CONTEST_ROUND_WINNER.value) {
            val notificationSpecific = notification as NotificationUserRoundWinnerEntity
            val contestName = notificationSpecific.contestName
            // The round-winner text takes two format arguments, topNumber first and the contest
            // name second, in that order.
            val roundNumber = notificationSpecific.topNumber
            shareText = context.getString(R.string.ShareMedia_MeRoundWinner, roundNumber, contestName)
        }
        else if(kind == NotificationKind.CONTEST_USER_BATTLING_FINALS.value) {
            val notificationSpecific = notification as NotificationUserBattlingTopFinalsEntity
            val contestName = notificationSpecific.contestName
            shareText = context.getString(R.string.ShareMedia_MeTop5, contestName)
        }
        else if(kind == NotificationKind.CONTEST_HERO.value) {
            val notificationSpecific = notification as NotificationUserHeroEntity
            val contestName = notificationSpecific.contestName
            shareText = context.getString(R.string.ShareMedia_MeHero, contestName)
        }
        // Kinds without a branch leave shareText empty. With link "B/7", the body is then
        // "\n\nB/7".
        return "$shareText\n\n$shareUrl"
    }

    private fun getShareMediaText(media: MediaDetailEntity,
                                  shareUrl: String,
                                  shareType: String?) : String {
        var shareText = ""
        val customMediaData = media.customMediaData
        // The contest name is only used by the "mediaParticipating" texts and may be null when the
        // media has no custom data.
        val contestName = customMediaData?.contestName

        // Any shareType other than "media" or "mediaParticipating" produces no text, only the link
        // after two newlines.
        if(shareType == "media") {
            if(Session.isUserOwnId(context, media.authorId)) {
                shareText = context.getString(R.string.ShareMedia_MeMyPhoto)
            }
            else {
                shareText = context.getString(R.string.ShareMedia_Media)
            }
        }
        else if(shareType == "mediaParticipating") {
            if(Session.isUserOwnId(context, media.authorId)) {
                shareText = context.getString(R.string.ShareMedia_MeParticipating, contestName)
            }
            else {
                shareText = context.getString(R.string.ShareMedia_Participating, contestName)
            }
        }
        return "$shareText\n\n$shareUrl"
    }

    private fun getShareProfileText(profileId: String?,
                                  shareUrl: String,
                                  shareType: String?) : String {
        var shareText = ""
        // The text choice mirrors the email subject in launchShareProfileChooser, using the same
        // Session ownership check.
        if(Session.isUserOwnId(context, profileId)) {
            shareText = context.getString(R.string.ShareProfile_MyProfile)
        }
        else {
            shareText = context.getString(R.string.ShareProfile_OtherProfile)
        }
        return "$shareText\n\n$shareUrl"
    }

    private fun launchShareChooser(title: String,
                                   subjectEmail: String,
                                   text: String) {
        val shareIntent = Intent()
        // A plain ACTION_SEND with text/plain lets any text-sharing app appear in the chooser. The
        // subject is used by apps that read EXTRA_SUBJECT.
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subjectEmail)
        shareIntent.type = "text/plain"

        // The broadcast PendingIntent targets ShareBroadcastReceiver. On API 22 and above, the
        // chooser fires it through the IntentSender when the user picks a target. FLAG_IMMUTABLE
        // keeps the broadcast intent as built here.
        val intentCallback = PendingIntent.getBroadcast(context, 12, Intent(context, ShareBroadcastReceiver::class.java),  PendingIntent.FLAG_IMMUTABLE)
        var shareApp =
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent.createChooser(shareIntent, title, intentCallback.intentSender);
            }
            else {
                Intent.createChooser(shareIntent, title);
            }

        shareApp?.let { intent ->
            //just some sample data
            intent.putExtra("sharedUserId", "1234567890")
            intent.putExtra("mediaId", "0987654321")
            var localContext: Context? = context
            // When the context is the application, the chooser is started from its current
            // activity. Starting an activity from a non-Activity context otherwise needs
            // FLAG_ACTIVITY_NEW_TASK.
            if(localContext is AgoraApplication) {
                localContext = localContext.currentActivity
            }
            // If no current activity is available, nothing is started and the share is dropped
            // silently.
            localContext?.let {
                it.startActivity(intent)
            }
        }
    }

    /**
     * The method builds a message/rfc822 intent with empty subject and text. It then targets the
     * last package, among text/plain ACTION_SEND handlers, whose name contains "android.email".
     */
    private fun getShareEmailIntent() {
        val intent = Intent()

        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.type = "message/rfc822"

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val resInfo = context.packageManager.queryIntentActivities(shareIntent, 0)
        for (info in resInfo) {
            val packageName = info.activityInfo.packageName
            if (packageName.contains("android.email")) {
                intent.setPackage(packageName)
            }
        }
    }

    /**
     * The method builds one explicit ACTION_SEND intent per installed text/plain handler, each
     * labelled with that app's label and icon. A clipboard entry is appended last.
     */
    private fun getActionSendIntents(subjectEmail: String, bodyText: String) : Array<LabeledIntent> {
        val packageManager = context.packageManager
        val filteredIntents = ArrayList<LabeledIntent>()

        var mainIntent = Intent(android.content.Intent.ACTION_SEND)
        mainIntent.type = "text/plain"
        val resInfo = packageManager
            .queryIntentActivities(mainIntent, 0)

        for (info in resInfo) {
            var targetedIntent = Intent()
            val packageName = info.activityInfo.packageName

            // Setting the component makes each intent explicit, so it opens that exact activity
            // instead of asking the system to resolve a handler.
            targetedIntent.component = ComponentName(packageName, info.activityInfo.name)
            targetedIntent.action = Intent.ACTION_SEND
            targetedIntent.type = "text/plain"

            // Only packages whose name contains "android.gm" receive the subject and the
            // message/rfc822 type. All others get the body text alone.
            if (packageName.contains("android.gm")) {
                targetedIntent.putExtra(Intent.EXTRA_SUBJECT, subjectEmail)
                targetedIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
                targetedIntent.type = "message/rfc822"
            } else {
                targetedIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
            }

            filteredIntents
                .add(
                    LabeledIntent(targetedIntent,
                    packageName, info.loadLabel(packageManager), info.icon)
                )
        }

        // The clipboard entry is added after the loop, so it always follows every app target in
        // the returned array.
        filteredIntents.add(
            LabeledIntent(
                getShareClipboardIntent(bodyText),
                "",
                1,
                1)
        )

        return filteredIntents.toTypedArray()
    }

    private fun getShareClipboardIntent(shareUrl: String) : Intent {
        val clipboardIntent = Intent(context, ClipboardActivity::class.java)
        // The text passed in is carried in the intent's data through Uri.parse, so
        // ClipboardActivity reads it from getData rather than from an extra.
        clipboardIntent.data = Uri.parse(shareUrl)
        return clipboardIntent

    }

    /**
     * The method uses the same kind dispatch and casts as getShareNotificationText. It returns
     * null for any other kind, which shareNotification treats as "do not share".
     */
    private fun getNotificationMediaId(notification: NotificationEntity) : String? {
        val kind = notification.kind
        var mediaId : String? = null

        if(kind == NotificationKind.CONTEST_FINALISTS.value) {
            val notificationSpecific = notification as NotificationUserFinalistEntity
            mediaId = notificationSpecific.mediaId
        }
        else if(kind == NotificationKind.CONTEST_ROUND_WINNER.value) {
            val notificationSpecific = notification as NotificationUserRoundWinnerEntity
            mediaId = notificationSpecific.mediaId
        }
        else if(kind == NotificationKind.CONTEST_USER_BATTLING_FINALS.value) {
            val notificationSpecific = notification as NotificationUserBattlingTopFinalsEntity
            mediaId = notificationSpecific.mediaId
        }
        else if(kind == NotificationKind.CONTEST_HERO.value) {
            val notificationSpecific = notification as NotificationUserHeroEntity
            mediaId = notificationSpecific.mediaId
        }
        return mediaId
    }

    /**
     * This mirrors getNotificationMediaId but reads authorId. shareNotification shares only when
     * both lookups give usable values.
     */
    private fun getNotificationAuthorId(notification: NotificationEntity) : String? {
        val kind = notification.kind
        var authorId : String? = null

        if(kind == NotificationKind.CONTEST_FINALISTS.value) {
            val notificationSpecific = notification as NotificationUserFinalistEntity
            authorId = notificationSpecific.authorId
        }
        else if(kind == NotificationKind.CONTEST_ROUND_WINNER.value) {
            val notificationSpecific = notification as NotificationUserRoundWinnerEntity
            authorId = notificationSpecific.authorId
        }
        else if(kind == NotificationKind.CONTEST_USER_BATTLING_FINALS.value) {
            val notificationSpecific = notification as NotificationUserBattlingTopFinalsEntity
            authorId = notificationSpecific.authorId
        }
        else if(kind == NotificationKind.CONTEST_HERO.value) {
            val notificationSpecific = notification as NotificationUserHeroEntity
            authorId = notificationSpecific.authorId
        }
        return authorId
    }

}
