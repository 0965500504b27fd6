/*
 * Sends analytics events through AnalyticsInteractor and flushes the pending queue held by
 * SessionLifecycleManager. Each queued builder gets the session user, an origin attribute and a
 * scene, taken from either the current scene or a deeplink. The queue is cleared only after a
 * flush with a known scene.
 */
package com.evdedex.agoraimages.analytics.tracker

import android.app.Activity
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.domain.interactor.AnalyticsInteractor
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.TextUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnalyticsTracker : KoinComponent {

    /**
     * Resolved lazily from Koin, so Koin must be started before the first event is sent.
     */
    val interactor by inject<AnalyticsInteractor>()

    fun sendEvent(event: AgoraEvent) {
        interactor.sendEvent(event)
    }

    /**
     * The origin is PUSH, LINK or OWN, based on the activity's launching intent.
     */
    fun checkPendingEvents(activity: Activity) {
        if (SessionLifecycleManager.pendingEvents?.isNotEmpty() == true) {
            sendPendingEvents(AnalyticsHelper.getOriginFromIntent(activity.intent))
        }
    }
    fun sendPendingEvents(origin: String) {
        SessionLifecycleManager.pendingEvents?.let { events ->
            val currentScene = SessionLifecycleManager.currentScene
            if (events.isNotEmpty()) {
                // Builders are changed in place even when they are not sent, so the ones kept in
                // the queue keep these changes.
                events.forEach { builder ->
                    if (builder.action != "CLOSE_APP")
                        builder.addAttribute("origin", origin)
                    // A missing or "UNKNOWN" scene takes the current scene. While the current scene
                    // is "UNKNOWN", no event is sent.
                    if (TextUtils.isEmpty(builder.scene) || builder.scene == "UNKNOWN")
                        builder.withScene(currentScene)
                    // The user is read from the session at flush time.
                    builder.withUser(Session.getInstance().profileEntity)
                    if (builder.scene != "UNKNOWN" && currentScene != "UNKNOWN") // No capturar eventos sin escena.
                        sendEvent(builder.build())
                }
                // The queue is kept unsent while the current scene is unknown, so a later call can
                // send it.
                if (currentScene != "UNKNOWN")
                    SessionLifecycleManager.clearPendingEvents()
            }
        }
    }

    /**
     * Unlike sendPendingEvents, this takes the scene from the deeplink and overrides each
     * builder's own scene.
     */
    fun sendPendingEventsWithDeeplink(
        pathSegments: List<String>,
        userLoggedIn: Boolean,
        origin: String
    ) {
        SessionLifecycleManager.pendingEvents?.let { events ->
            if (events.isNotEmpty()) {
                val scene = AnalyticsHelper.getSceneFromDeeplink(pathSegments, userLoggedIn)
                events.forEach { builder ->
                    builder.withUser(Session.getInstance().profileEntity)
                    // Here CLOSE_APP is matched on eventType, while sendPendingEvents matches on
                    // action.
                    if (builder.eventType != "CLOSE_APP")
                        builder.addAttribute("origin", origin)
                }
                // An empty scene keeps each builder's own scene, and the events are still sent and
                // cleared.
                if (TextUtils.isNotEmpty(scene)) {
                    events.forEach { builder ->
                        builder.withScene(scene)
                    }
                }
                // An UNKNOWN scene sends nothing and keeps the queue. For example, ["wall"] gives
                // every event the scene WALL, sends them all and clears the queue.
                if (scene != "UNKNOWN") {
                    events.forEach { builder ->
                        sendEvent(builder.build())
                    }
                    SessionLifecycleManager.clearPendingEvents()
                }
            }
        }
    }
}
