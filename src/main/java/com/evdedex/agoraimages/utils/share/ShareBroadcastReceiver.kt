/*
 * Handles the broadcast sent after the user picks a target in a share chooser. It logs the chosen
 * component when one is available and then asks ShareManager to grant the share reward.
 */
package com.evdedex.agoraimages.utils.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.evdedex.agoraimages.presentation.share.ShareManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily from Koin the first time onReceive reads it.
     */
    val shareManager: ShareManager by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        var chosenComponent: ComponentName? = null
        // EXTRA_CHOSEN_COMPONENT is read only on API 22 and up and only for a non-null intent.
        // Otherwise the log shows UNKNOWN, and the reward is requested either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && intent != null) {
            chosenComponent = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        }
        Log.d ("ShareBroadcastReceiver", "onReceive <${chosenComponent?.toString() ?: "UNKNOWN"}>")
        shareManager.requestSharedReward()
    }
}
