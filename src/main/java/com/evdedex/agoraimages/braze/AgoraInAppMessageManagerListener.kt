/*
 * Intercepts each in-app message just before display to record A/B test assignments carried in the
 * message extras, then always lets the message show at once. Only beforeInAppMessageDisplayed has
 * logic. It reads a test name and value from the extras, maps the name to an ABTest and stores the
 * pair through the injected ABTestManager. The other callbacks do nothing, and the click callbacks
 * return false.
 */
package com.evdedex.agoraimages.braze

import android.view.View
import com.evdedex.agoraimages.abtest.ABTest
import com.evdedex.agoraimages.abtest.ABTestManager
import com.evdedex.agoraimages.utils.extensions.isNotNull
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AgoraInAppMessageManagerListener : IInAppMessageManagerListener, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so the manager must be registered in the Koin graph
     * before the first message with A/B extras arrives.
     */
    private val abTestManager by inject<ABTestManager>()

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {

        // Extras keys: the test name is read from "ABTestName" and the assigned variant from
        // "ABTestValue".
        val key = "ABTestName"
        val value = "ABTestValue"

        inAppMessage.extras?.let {
            // Only the name key is checked for presence; a missing value key yields null and is
            // rejected just below.
            if (it.containsKey(key)) {
                val testKey = it[key]
                val testValue = it[value]

                // The !! on the next lines rely on this check having confirmed both lookups are
                // non-null.
                if (isNotNull(testKey, testValue)) {
                    // Names that ABTest.fromValue cannot map give null and are skipped without
                    // saving, so a message with an unknown test still displays.
                    ABTest.fromValue(testKey!!)?.let { test ->
                        abTestManager.saveABTest(test, testValue!!)
                    }
                }
            }
        }

        // Returned for every message, whether or not A/B data was found or saved.
        return InAppMessageOperation.DISPLAY_NOW
    }

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
    }

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
    }

    override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }

    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton
    ): Boolean {
        return false
    }

    override fun beforeInAppMessageViewClosed(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
    }

    override fun beforeInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        return false
    }
}
