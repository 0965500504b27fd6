/*
 * Turns video interactions into analytics events. Each method builds an AgoraEvent with event type
 * "VIDEO", its own action, the profile from the current Session and attributes copied from a
 * VideoDataWrapper, then passes the event to AnalyticsTracker.sendEvent. The methods share no
 * state. The user is read from Session.getInstance() at the moment of each call, so an event
 * records whoever is signed in when it fires. Attribute keys are lowercase strings with no
 * separators, and the set differs by action, so anything consuming these events must match the
 * keys exactly.
 */
package com.evdedex.agoraimages.tracking

import android.content.Context
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.presentation.video.VideoDataWrapper

/**
 * A stateless singleton, so any screen can call these methods without holding an instance.
 */
object VideoEventsTracker {

    /**
     * Sends the first-seen event, which carries identity, author, duration, sound state, list
     * position and contest fields but, unlike the other three methods, no watch time. The nullable
     * context is passed to the builder unchanged.
     */
    fun sendVideoImpressionEvent(context: Context?, videoData: VideoDataWrapper) {
        val impressionEvent =
            AgoraEvent.Builder(context).withEventType("VIDEO")
                .withAction("VIDEO_IMPRESSION")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("videoid", videoData.videoId)
                .addAttribute("videokind", videoData.videoKind)
                .addAttribute("videoauthorid", videoData.videoAuthorId)
                .addAttribute("videoauthorusername", videoData.videoAuthorUsername)
                .addAttribute("videoduration", videoData.videoDuration)
                .addAttribute("videosoundstate", videoData.videoSoundState)
                .addAttribute("orderlist", videoData.orderList)
                .addAttribute("contestid", videoData.contestId)
                .addAttribute("contesttitle", videoData.contestTitle)
                .build()
        // The method returns nothing, so callers get no signal about whether the event went out.
        AnalyticsTracker.sendEvent(impressionEvent)
    }

    /**
     * Playback adds "displaytime" from secondsWatched and "loop" from loops to the impression
     * fields, so the wrapper should hold current counters when this is called.
     */
    fun sendVideoPlaybackEvent(context: Context?, videoData: VideoDataWrapper) {
        val playbackEvent =
            AgoraEvent.Builder(context).withEventType("VIDEO")
                .withAction("VIDEO_PLAYBACK")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("videoid",  videoData.videoId)
                .addAttribute("videokind", videoData.videoKind)
                .addAttribute("videoauthorid", videoData.videoAuthorId)
                .addAttribute("videoauthorusername", videoData.videoAuthorUsername)
                .addAttribute("videoduration", videoData.videoDuration)
                .addAttribute("videosoundstate", videoData.videoSoundState)
                .addAttribute("orderlist", videoData.orderList)
                .addAttribute("displaytime", videoData.secondsWatched)
                .addAttribute("loop", videoData.loops)
                .addAttribute("contestid", videoData.contestId)
                .addAttribute("contesttitle", videoData.contestTitle)
                .build()
        AnalyticsTracker.sendEvent(playbackEvent)
    }

    /**
     * Fullscreen keeps "displaytime" but reports "actorinteraction" instead of "loop", so loop
     * counts are not part of this event.
     */
    fun sendVideoFullscreenEvent(context: Context?, videoData: VideoDataWrapper) {
        val fullscreenEvent =
            AgoraEvent.Builder(context).withEventType("VIDEO")
                .withAction("VIDEO_FULLSCREEN")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("videoid",  videoData.videoId)
                .addAttribute("videokind", videoData.videoKind)
                .addAttribute("videoauthorid", videoData.videoAuthorId)
                .addAttribute("videoauthorusername", videoData.videoAuthorUsername)
                .addAttribute("videoduration", videoData.videoDuration)
                .addAttribute("videosoundstate", videoData.videoSoundState)
                .addAttribute("orderlist", videoData.orderList)
                .addAttribute("displaytime", videoData.secondsWatched)
                .addAttribute("actorinteraction", videoData.actorInteraction)
                .addAttribute("contestid", videoData.contestId)
                .addAttribute("contesttitle", videoData.contestTitle)
                .build()
        AnalyticsTracker.sendEvent(fullscreenEvent)
    }

    /**
     * Orientation update is the only event with "videoorientation" and the only one without
     * "orderlist". Otherwise its attributes match the fullscreen event.
     */
    fun sendVideoOrientationUpdateEvent(context: Context?, videoData: VideoDataWrapper) {
        val videoOrientationUpdateEvent =
            AgoraEvent.Builder(context).withEventType("VIDEO")
                .withAction("VIDEO_ORIENTATION_UPDATE")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("videoid",  videoData.videoId)
                .addAttribute("videokind", videoData.videoKind)
                .addAttribute("videoauthorid", videoData.videoAuthorId)
                .addAttribute("videoauthorusername", videoData.videoAuthorUsername)
                .addAttribute("videoduration", videoData.videoDuration)
                .addAttribute("videosoundstate", videoData.videoSoundState)
                .addAttribute("displaytime", videoData.secondsWatched)
                .addAttribute("actorinteraction", videoData.actorInteraction)
                .addAttribute("videoorientation", videoData.videoOrientation)
                .addAttribute("contestid", videoData.contestId)
                .addAttribute("contesttitle", videoData.contestTitle)
                .build()
        AnalyticsTracker.sendEvent(videoOrientationUpdateEvent)
    }
}
