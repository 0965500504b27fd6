/*
 * Opens an email client addressed to support through Navigator; when AgoraApplication.mContext is
 * null, invoking it does nothing.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.utils.navigation.Navigator

object CongratulationsContactSupportAction :  () -> Unit {
    override fun invoke() {
        AgoraApplication.mContext?.let {
            val navigator = Navigator()
            navigator.navigateToEmailClient(it,
                "support@mail.example", null, null)
        }
    }
}
