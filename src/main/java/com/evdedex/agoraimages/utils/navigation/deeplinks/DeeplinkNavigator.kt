/*
 * Implements INavigator by launching BaseNavigationActivity with extras that pick the screen. Each
 * start method builds an intent from getCallingIntent or getContestPhaseIntent. It then adds
 * either a tabPosition or an extraRoute with an optional extraRouteId, and sends the intent
 * through the private startActivity. startNavigationActivityWithDeeplink instead forwards the raw
 * URI as ACTION_VIEW data, leaving parsing to the receiving activity.
 */
package com.evdedex.agoraimages.utils.navigation.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.NAVIGATE_GET_CREDITS
import com.evdedex.agoraimages.presentation.NAVIGATE_MEDIA
import com.evdedex.agoraimages.presentation.NAVIGATE_PROFILE
import com.evdedex.agoraimages.presentation.NAVIGATE_SETTINGS
import com.evdedex.agoraimages.utils.navigation.INavigator

class DeeplinkNavigator(val activity: Activity): INavigator {

    /**
     * Every INavigator override goes through here, so each launch comes back to the activity's
     * onActivityResult with request code 9999.
     */
    private fun startActivity(intentToLaunch: Intent) {
        // request code for navigation started from a deeplink
        activity.startActivityForResult(intentToLaunch, 9999)
    }

    fun startNavigationActivityWithDeeplink(uri: Uri, extras: Bundle?) {
            val intent = BaseNavigationActivity.getCallingIntent(activity).apply {
            data = uri
            action = Intent.ACTION_VIEW
            // With null extras the intent carries only the URI and the action.
            if (extras != null) {
                putExtras(extras)
            }
        }

        activity.startActivity(intent)
    }

    override fun startWall() {
        startActivity(BaseNavigationActivity.getCallingIntent(activity))
    }


    override fun startNotifications() {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        // The literal 2 matches DeeplinkConstants.TAB_NOTIFICATIONS but is not tied to it, so the
        // two must be kept in step by hand.
        intent.putExtra("tabPosition", 2)
        startActivity(intent)
    }

    override fun startMyProfile() {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        // The literal 3 matches DeeplinkConstants.TAB_PROFILE.
        intent.putExtra("tabPosition", 3)
        startActivity(intent)
    }

    override fun startSettings() {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        // extraRoute selects a screen; extraRouteId carries the id where one is needed.
        intent.putExtra("extraRoute", NAVIGATE_SETTINGS)
        startActivity(intent)
    }

    override fun startOtherProfile(userId: String) {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        intent.putExtra("extraRoute", NAVIGATE_PROFILE)
        intent.putExtra("extraRouteId", userId)
        startActivity(intent)
    }

    override fun startContestDetail(contestId: String) {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        // Opens the contests tab (TAB_CONTESTS is 1) and passes the contest to open there.
        intent.putExtra("tabPosition", 1)
        intent.putExtra("contestId", contestId)
        startActivity(intent)
    }

    override fun startContestPhaseDetail(contestId: String, phaseId: Long) {
        // Phase links use a separate intent builder instead of route extras, and still launch
        // through the 9999 path.
        val intent = BaseNavigationActivity.getContestPhaseIntent(activity, contestId, phaseId)
        startActivity(intent)
    }

    override fun startMediaDetail(mediaId: String) {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        intent.putExtra("extraRoute", NAVIGATE_MEDIA)
        intent.putExtra("extraRouteId", mediaId)
        startActivity(intent)
    }

    override fun startGetCredits() {
        val intent = BaseNavigationActivity.getCallingIntent(activity)
        intent.putExtra("extraRoute", NAVIGATE_GET_CREDITS)
        startActivity(intent)
    }

}
