/*
 * Sends a thank-you through the interactor and reports the outcome to a view. The first callback
 * given to the interactor records a USER / THANK_YOU_SENT analytics event, carrying the current
 * session profile and the receiver's id as "receiverid", and then calls onSuccessThankYou; the
 * second callback only calls onErrorThankYou. The context is used only to build that event.
 */
package com.evdedex.agoraimages.presentation

import android.content.Context
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.customviews.IAIThankYouView
import com.evdedex.agoraimages.domain.interactor.IThankYouInteractor
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.presentation.share.ShareManager

class ThankYouManager(val context: Context, val interactor: IThankYouInteractor) {
    private val TAG = ShareManager::class.java

    fun thankYou(thankYouEntity: ThankYouEntity, thankYouView: IAIThankYouView) {
        interactor.thankYou(thankYouEntity, {
            sendThankYouSentEvent(thankYouEntity)
            thankYouView.onSuccessThankYou()
        }, {
            thankYouView.onErrorThankYou()
        })
    }

    private fun sendThankYouSentEvent(thankYouEntity: ThankYouEntity) {
        val event = AgoraEvent.Builder(context)
            .withEventType("USER")
            .withAction("THANK_YOU_SENT")
            .withUser(Session.getInstance().profileEntity)
            .addAttribute("receiverid", thankYouEntity.userIdTo)
            .build()
        AnalyticsTracker.sendEvent(event)
    }
}
