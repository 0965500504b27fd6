/*
 * Turns app entry points and contest state into the scene and origin strings that analytics events
 * carry. Deeplink segments and login state choose a scene, the launching intent chooses an origin,
 * and contest phases produce a round-numbered scene. arePendingEventsReady checks the pending
 * queue shared through SessionLifecycleManager.
 */
package com.evdedex.agoraimages.analytics.tracker

import android.content.Context
import android.content.Intent
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseKind
import com.evdedex.agoraimages.entitites.contest.ContestPhaseStatus
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.ContestPhaseMediaDetailListEntity
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkHelper
import com.appsflyer.AppsFlyerLib

object AnalyticsHelper {

    /**
     * Returns an empty string when AppsFlyer has no UID.
     */
    fun getAppsFlyerId(context: Context): String {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
    }

    /**
     * pathSegments must not be empty, because first() throws on an empty list. Targets that need a
     * login map to ONBOARDING for logged-out users, and an unmatched first segment gives an empty
     * scene.
     */
    fun getSceneFromDeeplink(
        pathSegments: List<String>,
        userLoggedIn: Boolean
    ) = when (pathSegments.first()) {
        "upload" -> if (userLoggedIn) "UPLOAD" else "ONBOARDING"
        "contests" -> {
            if (pathSegments.size > 1) {
                val deeplinkTarget = pathSegments[1]
                val contestPhaseId = DeeplinkHelper.getContestPhaseId(pathSegments)
                if (TextUtils.isNotEmpty(deeplinkTarget)) {
                    // For an unmatched second segment, ["contests", "x"] gives
                    // CONTEST_DETAIL_MEDIAS when no phase id is found, and UNKNOWN when one is
                    // found.
                    when (deeplinkTarget) {
                        "vote" -> "CONTEST_LIST_VOTE"
                        "hero" -> "CONTEST_LIST_HERO"
                        "open" -> "CONTEST_LIST_PARTICIPATE"
                        else -> if (contestPhaseId != null) "UNKNOWN" else "CONTEST_DETAIL_MEDIAS"
                    }
                } else ""
            } else ""
        }
        "user" -> "PROFILE_USER"
        "blog" -> "AGORA_REVIEW"
        "media" -> "MEDIA_DETAIL"
        "wall" -> "WALL"
        "myProfile" -> if (userLoggedIn) "PROFILE_ME" else "ONBOARDING"
        "notifications" -> if (userLoggedIn) "NOTIFICATIONS" else "ONBOARDING"
        "getCredits" -> if (userLoggedIn) {
            // A bare getCredits link has no target, so it gives CREDITS_BONUS.
            val target = if (pathSegments.size > 1) pathSegments[1] else ""
            when (target) {
                "invite" -> "CREDITS_INVITE"
                "buy" -> "CREDITS_BUY"
                else -> "CREDITS_BONUS"
            }
        } else "ONBOARDING"
        else -> ""
    }

    fun getOriginFromIntent(intent: Intent) = when {
        // The push check runs first, so a push intent that also has data still counts as PUSH.
        intent.hasExtra("source") &&
                intent.getStringExtra("source") == "Appboy" -> "PUSH"
        intent.data != null -> "LINK"
        else -> "OWN"
    }

    /**
     * True only when the queue exists, is non-empty and no builder's scene is UNKNOWN. A null or
     * empty scene does not block this.
     */
    fun arePendingEventsReady(): Boolean {
        SessionLifecycleManager.pendingEvents?.let {
            return (it.isNotEmpty() && it.firstOrNull { builder ->
                listOf("UNKNOWN").contains(builder.scene)
            } == null)
        }
        return false
    }

    fun getContestPhaseScene(contestPhaseMediaListEntity: ContestPhaseMediaDetailListEntity) =
        getSceneForContestAndPhase(
            contest = contestPhaseMediaListEntity.contestEntity,
            activePhase = contestPhaseMediaListEntity.requiredPhase
        )

    fun getContestPhaseScene(contest: ContestEntity): String =
        getSceneForContestAndPhase(
            contest = contest,
            activePhase = contest.phases.firstOrNull {
                // Only the first ACTIVE phase counts. With none, the scene is UNKNOWN.
                it.status == ContestPhaseStatus.ACTIVE.status
            }
        )

    /**
     * A null phase gives UNKNOWN, and a TOP_5 phase gives the finalists scene without a round
     * number.
     */
    fun getSceneForContestAndPhase(contest: ContestEntity, activePhase: PhaseEntity?) =
        activePhase?.let { phase ->
            when(val kind = phase.kind) {
                ContestPhaseKind.TOP_5.kind -> "MEDIA_LIST_CONTEST_VOTE_MEDIAS_FINALISTS"
                else -> {
                    val scene = if (kind == ContestPhaseKind.HERO.kind)
                        "MEDIA_LIST_CONTEST_HEROES_MEDIAS_ROUND_"
                    else "MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_"
                    // Rounds are 1-based positions among the voting phases, so the second voting
                    // phase gives ..._ROUND_2. A phase missing from that list has index -1, which
                    // gives the suffix 0.
                    scene + (contest.getVotingPhases().indexOfFirst { it.id == activePhase.id } + 1)
                }
            }
        } ?: "UNKNOWN"

}
