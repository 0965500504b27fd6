/*
 * Builds MEDIA-type analytics events for one media item and sends each through the imported
 * AnalyticsTracker as soon as it is built. Every sender starts an AgoraEvent.Builder with an
 * action name and the current Session profile. It then adds ids from the held MediaDetailEntity or
 * from passed-in vote data, and a title attribute only when one is non-empty. Contest details come
 * from the entity's custom media data or, for reports, from the contest found in the activity's
 * fragment stack. Voting is the one path that also fires the separate tracking-package
 * AnalyticsTracker, for its AppsFlyer and Braze events, before the Agora event.
 */
package com.evdedex.agoraimages.tracking

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.contestRoundType
import com.evdedex.agoraimages.entitites.media.CustomMediaData
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment

/**
 * The context is used for the fragment lookup in reports and as the builder context for the power
 * event; the other senders build with AgoraApplication.mContext instead.
 */
class MediaEventsTracker(val context: Context, private val mediaDetailEntity : MediaDetailEntity) {

    /**
     * Records LIKE_MEDIA with the media author as receiverid; a null or empty title is left out
     * rather than sent.
     */
    fun sendLikeEvent(){
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("LIKE_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity.id)
                .addAttribute("receiverid", mediaDetailEntity.authorId)
        if(!mediaDetailEntity.title.isNullOrEmpty()) {
            // orEmpty supplies a non-null String for addAttribute; after the isNullOrEmpty check
            // it leaves the title unchanged.
            event.addAttribute("mediatitle", mediaDetailEntity.title.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * Same attributes as the like event, differing only in the UNLIKE_MEDIA action.
     */
    fun sendUnlikeEvent(){
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("UNLIKE_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity.id)
                .addAttribute("receiverid", mediaDetailEntity.authorId)
        if(!mediaDetailEntity.title.isNullOrEmpty()) {
            event.addAttribute("mediatitle", mediaDetailEntity.title.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * DELETE_MEDIA carries no receiverid; when customMediaData is present, its contest id and name
     * are attached as contestid and contesttitle.
     */
    fun sendDeleteEvent(){
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("DELETE_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity?.id)
        val customMediaData: CustomMediaData? = mediaDetailEntity.customMediaData
        if (customMediaData != null) {
            event.addAttribute("contestid", customMediaData.contestId)
            event.addAttribute("contesttitle", customMediaData.contestName)
        }
        if(!mediaDetailEntity.title.isNullOrEmpty()) {
            event.addAttribute("mediatitle", mediaDetailEntity.title.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * Sends nothing unless contest is non-null: it first reports CONTEST_VOTE to AppsFlyer and a
     * ContestVote bundle with id and title to Braze through the tracking-package AnalyticsTracker,
     * then the Agora vote event.
     */
    fun sendVotedEvent(media: VoteMediaEntity, contest: ContestEntity?, votePosition: Int, type: String) {
        if(contest!=null) {
            com.evdedex.agoraimages.tracking.AnalyticsTracker.getInstance()
                    .trackAppsFlyerEvent(com.evdedex.agoraimages.tracking.AnalyticsTracker.Events.CONTEST_VOTE)
            val params = Bundle().apply {
                putString("contestId", contest.id)
                putString("contestName", contest.title)
            }
            com.evdedex.agoraimages.tracking.AnalyticsTracker.getInstance().trackBrazeEvent("ContestVote", params);

            sendVotedAgoraEvent(media, contest, votePosition, type)
        }
    }

    /**
     * Can also be called directly with a null contest, in which case contestid, contesttitle and
     * contestround go out as null; votePosition is sent as orderlist and type as mediatype.
     */
    fun sendVotedAgoraEvent(media: VoteMediaEntity, contest: ContestEntity?, votePosition: Int, type: String) {
        var contestRound: String? = null

        // The round label needs both the current phase and its index, so it stays null unless the
        // contest has a current phase.
        val contestCurrentPhase = contest?.getCurrentPhase()
        if (contest != null && contestCurrentPhase != null) {
            contestRound = contestCurrentPhase.contestRoundType(contest.getCurrentPhaseIndex())
        }
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("VOTE_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", media.mediaId)
                .addAttribute("mediaauthorid", media.userId)
                .addAttribute("mediaauthorusername", media.mediaAuthorUsername)
                .addAttribute("mediatype", type)
                .addAttribute("contestid", contest?.id)
                .addAttribute("contesttitle", contest?.title)
                .addAttribute("contestphaseid", media.contestPhaseId)
                .addAttribute("contestround", contestRound)
                .addAttribute("orderlist", votePosition)
        if(!media.mediaTitle.isNullOrEmpty()) {
            event.addAttribute("mediatitle", media.mediaTitle.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * REPORT_MEDIA includes the reason and the author id. Contest attributes are added twice in
     * order, first from the fragment stack and then from customMediaData, so with both present the
     * custom media data values are added last.
     */
    fun sendReportEvent(reportReason: String){
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("REPORT_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity?.id)
                .addAttribute("reportreason", reportReason)
                .addAttribute("mediaauthorid", mediaDetailEntity?.authorId)
        // Requires context to be an AppCompatActivity, since the lookup casts it; any other
        // Context throws ClassCastException.
        val voteEventContestEntity = getVoteEventContestEntity()
        if (voteEventContestEntity != null) {
            event.addAttribute("contestid", voteEventContestEntity.id)
            event.addAttribute("contesttitle", voteEventContestEntity.title)
        }
        val customMediaData: CustomMediaData? = mediaDetailEntity.customMediaData
        if (customMediaData != null) {
            event.addAttribute("contestid", customMediaData.contestId)
            event.addAttribute("contesttitle", customMediaData.contestName)
        }
        if(!mediaDetailEntity.title.isNullOrEmpty()) {
            event.addAttribute("mediatitle", mediaDetailEntity.title.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * Picks the contest being viewed from the activity's fragment list, searching from the end.
     * Example: fragments [Home, ContestDetail(contest 5), MediaList(contest 7)] put the detail at
     * 1 and the list at 2, which is adjacent, and the ids differ, so contest 7 is returned; with
     * another fragment between them, contest 5 is returned. Without a ContestDetailFragment the
     * last MediaListScreenFragment's contest is used, and an empty list or no match yields null.
     */
    private fun getVoteEventContestEntity(): ContestEntity? {
        var contestEntity: ContestEntity? = null
        val fragments = (context as AppCompatActivity).supportFragmentManager.fragments
        if (fragments.size > 0) {
            val contestDetailFragmentPosition = fragments.indexOfLast { it is ContestDetailFragment }
            if (contestDetailFragmentPosition > -1) {
                val contestFromDetail = (fragments[contestDetailFragmentPosition] as ContestDetailFragment).mContestEntity
                val mediaListFragmentPosition = fragments.indexOfLast { it is MediaListScreenFragment }
                // A media list opened right on top of the contest detail decides which contest applies
                if (mediaListFragmentPosition == (contestDetailFragmentPosition + 1)) {
                    val contestFromMediaList = (fragments[mediaListFragmentPosition] as MediaListScreenFragment).mContestEntity
                    // If either adjacent fragment has no contest, nothing is chosen and null is
                    // returned, even when the detail fragment holds one.
                    if (contestFromDetail != null && contestFromMediaList != null) {
                        // Equal ids return the detail's instance; otherwise the media list's
                        // contest wins.
                        if (contestFromDetail.id == contestFromMediaList.id) {
                            contestEntity = contestFromDetail
                        } else {
                            contestEntity = contestFromMediaList
                        }
                    }
                } else {
                    contestEntity = contestFromDetail
                }
            } else {
                val mediaListFragmentPosition = fragments.indexOfLast { it is MediaListScreenFragment }
                if (mediaListFragmentPosition > -1) {
                    val contestFromMediaList = (fragments[mediaListFragmentPosition] as MediaListScreenFragment).mContestEntity
                    contestEntity = contestFromMediaList
                }
            }
        }
        return contestEntity
    }

    /**
     * SAVE_MEDIA carries the same attributes as the like event.
     */
    fun sendMediaSavedEvent(){
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
                .withEventType("MEDIA")
                .withAction("SAVE_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity.id)
                .addAttribute("receiverid", mediaDetailEntity.authorId)
        if(!mediaDetailEntity.title.isNullOrEmpty()) {
            event.addAttribute("mediatitle", mediaDetailEntity.title.orEmpty())
        }
        val analyticsAgoraEvent = event.build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

    /**
     * Unlike the other senders, this one builds with the constructor's context and sends only the
     * media id, with no title.
     */
    fun sendPowerMediaEvent(){
        val analyticsAgoraEvent = AgoraEvent.Builder(context)
                .withEventType("MEDIA")
                .withAction("POWER_MEDIA")
                .withUser(Session.getInstance().getProfileEntity())
                .addAttribute("mediaid", mediaDetailEntity.id)
                .build()
        AnalyticsTracker.sendEvent(analyticsAgoraEvent)
    }

}
