/*
 * Turns the path segments of a deep link into a destination. getDeeplinkTypePath reads the first
 * segment, which names the link type, and getContestPhaseId reads the number that follows a
 * "phase" segment. getFragmentByPath switches on that first segment and calls Navigator. Some
 * branches return a fragment for the caller to show. Others start an activity, either upload or
 * welcome, and return null, and the login state from Session decides which of these happens.
 */
package com.evdedex.agoraimages.utils.navigation.deeplinks

import android.app.Activity
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.presentation.ON_UPLOAD_REQUEST_CODE
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.isNumber
import com.evdedex.agoraimages.utils.navigation.Navigator
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.CONTEST_PHASE
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.CREDITS
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.LOGIN
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.MEDIA
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.MY_PROFILE
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.NOTIFICATIONS
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.SIGNUP
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.UPLOAD
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.USER
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants.WALL

object DeeplinkHelper {

    /**
     * A null or empty list gives null.
     */
    fun getDeeplinkTypePath(pathSegments: List<String>?): String? {
        return pathSegments?.firstOrNull()
    }


    /**
     * Looks for the first "phase" segment and parses the segment after it. For example, [contests,
     * 42, phase, 7] gives 7, and [contests, phase] gives null because nothing follows. [phase,
     * abc] gives null when isNumber rejects "abc".
     */
    fun getContestPhaseId(pathSegments: List<String>): Long? {

        var phaseId: Long? = null
        val phaseIndex = pathSegments.indexOf(CONTEST_PHASE)
        // The size check keeps phaseIndex + 1 in bounds when "phase" is the last segment.
        if (phaseIndex > -1 && pathSegments.size > phaseIndex + 1) {
            phaseId = pathSegments[phaseIndex + 1].let {
                if (it.isNumber()) {
                    it.toLong()
                } else {
                    null
                }
            }
        }
        return phaseId
    }


    /**
     * Only the MEDIA and USER branches, and CREDITS for a logged-in user, can set a fragment.
     * Every other branch leaves it null, and so does an unknown first segment, which matches no
     * branch.
     */
    fun getFragmentByPath(
        pathSegments: List<String>,
        navigator: Navigator,
        activity: Activity
    ): BaseFragment? {

        val isUserLoggedIn = Session.getInstance().isUserLoggedIn()
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one segment. getDeeplinkTypePath is the null-returning way to read the same segment.
        val firstSegment = pathSegments.first()

        var fragment: BaseFragment? = null

        when (firstSegment) {

            // No body, so a wall link always returns null and the caller keeps its default screen.
            WALL -> {
                // do nothing
            }

            MEDIA -> {
                // Guards the pathSegments[1] read, so a bare "media" link returns null. The second
                // segment is passed through unchanged as the media id.
                if (pathSegments.size > 1) {
                    val mediaId = pathSegments[1]
                    if (TextUtils.isNotEmpty(mediaId)) {
                        fragment = navigator.navigateToMediaDetailFragment(mediaId)
                    }
                }
            }

            USER -> {
                if (pathSegments.size > 1) {
                    val profileUniqueUrl = pathSegments[1]
                    if (TextUtils.isNotEmpty(profileUniqueUrl)) {
                        fragment = navigator.navigateToProfileFragment(profileUniqueUrl)
                    }
                }
            }

            // Upload opens as an activity for a result instead of a fragment, so this branch
            // returns null whether or not the user is logged in.
            UPLOAD -> {
                if (isUserLoggedIn) {
                    navigator.navigateToUploadWithResult(activity, ON_UPLOAD_REQUEST_CODE)
                } else {
                    navigator.navigateToWelcomeActivity(activity)
                }
            }

            NOTIFICATIONS -> {
                // This early return gives the same null that falling through would. A logged-in
                // user also gets null here.
                if (!isUserLoggedIn) {
                    navigator.navigateToWelcomeActivity(activity)
                    return null
                }
            }

            CREDITS -> {
                if (isUserLoggedIn) {
                    // navigateToGetCredits takes a Context, and this passes the activity's base
                    // context rather than the activity itself.
                    val baseContext = activity.baseContext
                    fragment = navigator.navigateToGetCredits(baseContext)
                } else {
                    navigator.navigateToWelcomeActivity(activity)
                }
            }

            // For a user who is already logged in, LOGIN and SIGNUP do nothing and return null.
            LOGIN -> {
                if (!isUserLoggedIn) {
                    navigator.navigateToWelcomeActivity(
                        activity,
                        WelcomeActivity.LOAD_FRAGMENT_AGORA_LOGIN
                    )
                }
            }

            SIGNUP -> {
                if (!isUserLoggedIn) {
                    navigator.navigateToWelcomeActivity(
                        activity,
                        WelcomeActivity.LOAD_FRAGMENT_AGORA_SIGNUP
                    )
                }
            }

            // A logged-in user falls through with a null fragment, the same as WALL.
            MY_PROFILE -> {
                if (!isUserLoggedIn) {
                    navigator.navigateToWelcomeActivity(activity)
                }
            }
        }
        return fragment
    }


}
