/*
 * Turns named app events into BrazeManager calls, and the event type string picks the call. Names
 * that are not listed fall through and are dropped. Contest events read contestName and contestId
 * from the Bundle and are sent only when both are present, so a missing key drops the event
 * without an error.
 */
package com.evdedex.agoraimages.tracking

import android.content.Context
import android.os.Bundle
import com.evdedex.agoraimages.analytics.braze.BrazeManager

class BrazeTracker(val context: Context) : Tracker {
    override fun trackEvent(eventType: String, params: Bundle) {
        when (eventType) {
            "SignupSuccessfully" -> {
                // Signup needs userId, and without it nothing is sent. When it is present,
                // setUserId runs before sendSignupEvent.
                val userId = params.getString("userId")
                if (userId != null) {
                    BrazeManager.setUserId(context, userId)
                    BrazeManager.sendSignupEvent(context, userId, "android")
                }
            }
            "UploadPhotoAttempt" -> BrazeManager.sendUploadPhotoAttempEvent(context)
            "UploadVideoAttempt" -> BrazeManager.sendUploadVideoAttempEvent(context)
            "EditProfile" -> BrazeManager.sendEditProfileEvent(context)
            "ContestPhotoAttempt",
            "ContestVideoAttempt" -> {
                val contestName = params.getString("contestName")
                val contestId = params.getString("contestId")
                if (contestId != null && contestName != null) {
                    // eventType is passed through, so the same call serves both photo and video
                    // contest attempts.
                    BrazeManager.sendContestUploadAttemptEvent(context, contestName, contestId, eventType)
                }
            }
            "UploadPhoto" -> BrazeManager.sendUploadPhotoEvent(context)
            "UploadVideo" -> BrazeManager.sendUploadVideoEvent(context)
            "ContestVote" -> {
                val contestName = params.getString("contestName")
                val contestId = params.getString("contestId")
                if (contestName != null && contestId != null) {
                    BrazeManager.sendContestVoteEvent(context, contestName, contestId)
                }
            }
            "ContestPhoto",
            "ContestVideo" -> {
                val contestName = params.getString("contestName")
                val contestId = params.getString("contestId")
                if (contestName != null && contestId != null) {
                    // Uses the same pairing as the attempt branch, for finished contest uploads.
                    BrazeManager.sendContestUploadEvent(context, contestName, contestId, eventType)
                }
            }
        }
    }
}
