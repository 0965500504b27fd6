/*
 * Turns incoming navigation requests into screen launches. dispatchIntent accepts only view
 * intents that carry a URI; it hands URIs with the app's custom scheme to DeeplinkNavigator and
 * parses any other URI by query and path, while dispatchRoute(Map) serves key/value payloads. Both
 * paths converge on manageNavigation, which maps a NavigationConstants type string to a call on
 * either the injected Navigator or the DeeplinkNavigator built from the same activity. Types that
 * need an id go through manageNavigationById. A type string that matches no branch launches
 * nothing and raises no error.
 */
package com.evdedex.agoraimages.utils.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.NAVIGATE_CONTEST
import com.evdedex.agoraimages.presentation.NAVIGATE_EDIT_PROFILE
import com.evdedex.agoraimages.presentation.NAVIGATE_MEDIA
import com.evdedex.agoraimages.presentation.NAVIGATE_PROFILE
import com.evdedex.agoraimages.presentation.NAVIGATE_SELLER_GUIDE
import com.evdedex.agoraimages.presentation.NAVIGATE_SHARE_APP
import com.evdedex.agoraimages.utils.URLs
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkNavigator

/**
 * Holds only the activity, the injected navigator and its own DeeplinkNavigator, so each dispatch
 * call stands alone and needs no prior setup.
 */
class Router(private val activity: Activity, private val navigator: Navigator) {
    val deeplinkNavigator: DeeplinkNavigator = DeeplinkNavigator(activity)

    /**
     * Prefixes are matched with startsWith. Because the leading slash yields an empty first
     * segment, the id sits at segment index 3 after PROFILE and at index 2 after MEDIA and
     * REQUESTS.
     */
    interface Path {
        companion object {
            val PROFILE = "/user/profile"
            val MEDIA = "/image"
            val REQUESTS = "/request"
        }
    }

    /**
     * Throws IllegalArgumentException when the action is not ACTION_VIEW or no data URI is
     * present. Extras reach only the deeplink route; the web-URI route ignores them.
     */
    fun dispatchIntent(intent: Intent) {
        val uri = intent.data
        val action = intent.action
        val extras = intent.extras

        if (Intent.ACTION_VIEW != action || uri == null) {
            throw IllegalArgumentException("Invalid uri")
        }

        // The scheme comparison is exact and case-sensitive, so any other scheme, including a
        // different case, goes through the path parsing below.
        if ("agora" == uri.scheme) {
            executeDeeplink(uri, extras)
        } else {
            dispatchRoute(uri)
        }
    }

    /**
     * Only the "type" entry decides the route; the id key read next depends on it. For example,
     * {type=mediaDetail, mediaId=42} becomes manageNavigation("mediaDetail", "42"). Values pass
     * through toString, so numeric ids work too. Contest payloads carry their id under requestId,
     * whereas URIs use contestId. A map with no "type" leaves the type empty, which matches no
     * branch.
     */
    fun dispatchRoute(attr: Map<String, Any>) {
        var idTyped: String? = ""
        var typeForDispatch = ""
        for (key in attr.keys) {
            when (key) {
                "type" -> {
                    typeForDispatch = attr[key].toString()
                    when (typeForDispatch) {
                        NavigationConstants.TYPE_CONTEST_DETAIL.type -> {
                            // A missing key makes the id null, and manageNavigationById then opens
                            // nothing.
                            idTyped = attr["requestId"]?.toString()
                        }
                        NavigationConstants.TYPE_MEDIA_DETAIL.type -> {
                            idTyped = attr["mediaId"]?.toString()
                        }
                        NavigationConstants.TYPE_ANOTHER_PROFILE.type -> {
                            idTyped = attr["userId"]?.toString()
                        }
                    }
                }
            }
        }
        manageNavigation(typeForDispatch, idTyped)

    }


    private fun executeDeeplink(uri: Uri, extras: Bundle?) {
        deeplinkNavigator.startNavigationActivityWithDeeplink(uri, extras)
    }

    /**
     * A "type" query parameter wins over the path, so such a URI is routed by type whatever its
     * path says. Otherwise the first matching prefix wins, and anything unmatched goes whole to
     * navigator.dispatchUrl.
     */
    private fun dispatchRoute(uri: Uri) {
        val path = uri.encodedPath
        // Trailing empty pieces are dropped so a trailing slash does not change the count. For
        // example, "/image/42/" splits to ["", "image", "42", ""], trims to size 3, and
        // segments[2] is "42". A null path gives an empty list.
        val segments = path?.split("/")?.dropLastWhile { it.isEmpty() }.orEmpty()

        if (uri.getQueryParameter(QUERY_PARAM_TYPE) != null) {
            val type : String? = uri.getQueryParameter("type") ?: NavigationConstants.TYPE_HOME.type
            val id = getIdByType(type!!, uri)
            manageNavigation(type, id)
        } else if (path!!.startsWith(Path.PROFILE) && segments.size > 3) {
            navigator.navigateToBaseNavigationActivity(activity, NAVIGATE_PROFILE, segments[3])
        } else if (path.startsWith(Path.MEDIA) && segments.size > 2) {
            navigator.navigateToBaseNavigationActivity(activity, NAVIGATE_MEDIA, segments[2])
        } else if (path.startsWith(Path.REQUESTS) && segments.size > 2) {
            // The request prefix opens the contest target.
            navigator.navigateToBaseNavigationActivity(activity, NAVIGATE_CONTEST, segments[2])
        } else {
            navigator.dispatchUrl(activity, uri)
        }
    }

    /**
     * Reads the query parameter that belongs to the type: contestId, mediaId or userId. If that
     * parameter is absent, or the type takes no id, it returns an empty string, not null, so
     * manageNavigationById gets a non-null id.
     */
    private fun getIdByType(type: String, uri: Uri) : String? {
        var idTyped = ""
        when (type) {
            NavigationConstants.TYPE_CONTEST_DETAIL.type -> {
                idTyped = uri.getQueryParameter("contestId") ?: return idTyped
            }
            NavigationConstants.TYPE_MEDIA_DETAIL.type -> {
                idTyped = uri.getQueryParameter("mediaId") ?: return idTyped

            }
            NavigationConstants.TYPE_ANOTHER_PROFILE.type -> {
                idTyped = uri.getQueryParameter("userId") ?: return idTyped

            }
        }
        return idTyped
    }

    /**
     * The contest subtypes share first argument 1, with second values 0, 1 and 2 for open,
     * finalists and winners. The profile lists share 3, with 0, 1 and 2 for gallery, following and
     * followers.
     */
    private fun manageNavigation(navigationType : String, id : String?) {
        when (navigationType) {
            NavigationConstants.TYPE_HOME.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 0)
            }
            NavigationConstants.TYPE_CONTESTS.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 1)
            }
            NavigationConstants.TYPE_UPLOAD.type -> {
                navigator.navigateToUpload(activity, REQUEST_ID_ROUTER_ACTIVITY)
            }
            NavigationConstants.TYPE_NOTIFICATIONS.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 2)
            }
            NavigationConstants.TYPE_PROFILE.type -> {
                deeplinkNavigator.startMyProfile()
            }
            NavigationConstants.TYPE_CONTEST_DETAIL.type -> {
                manageNavigationById(navigationType, id)
            }
            NavigationConstants.TYPE_MEDIA_DETAIL.type -> {
                manageNavigationById(navigationType, id)
            }
            NavigationConstants.TYPE_ANOTHER_PROFILE.type -> {
                manageNavigationById(navigationType, id)
            }
            NavigationConstants.TYPE_CONTESTS_OPEN.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 1, 0)
            }
            NavigationConstants.TYPE_CONTESTS_FINALISTS.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 1, 1)
            }
            NavigationConstants.TYPE_CONTESTS_WINNERS.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 1, 2)
            }
            NavigationConstants.TYPE_CONTESTS_FAQ.type -> {

                navigator.navigateToBaseNavigationActivityWithWebviewLaunched(
                        activity,URLs.FAQS_CONTEST_EN.url, activity.getString(R.string.Request_FAQSHeaderLabel)
                )
            }
            // Terms and privacy pass a key string, not a URL, through the ParamWebView variant,
            // unlike the FAQ branch, which passes a URL from URLs.
            NavigationConstants.TYPE_SETTINGS_TERMS_AND_CONDITIONS.type -> {
                navigator.navigateToBaseNavigationActivityWithParamWebView(
                        activity, "terms_conditions_path", activity.getString(R.string.Settings_TAC)
                )
            }
            NavigationConstants.TYPE_SETTINGS_PRIVACY_POLICY.type -> {
                navigator.navigateToBaseNavigationActivityWithParamWebView(activity,
                                "privacy_policy_path", activity.getString(R.string.Settings_PrivacyWebViewTitle)
                )
            }
            NavigationConstants.TYPE_SETTINGS_EDIT_PROFILE.type -> {
                // Edit profile, share app and seller guide each pass an empty string as the id
                // argument.
                navigator.navigateToBaseNavigationActivity(activity,NAVIGATE_EDIT_PROFILE,"")
            }
            NavigationConstants.TYPE_SETTINGS_INVITE_FRIENDS.type -> {
                navigator.navigateToBaseNavigationActivity(activity,NAVIGATE_SHARE_APP,"")
            }
            NavigationConstants.TYPE_SETTINGS_SELLER_GUIDE.type -> {
                navigator.navigateToBaseNavigationActivity(activity,NAVIGATE_SELLER_GUIDE,"")
            }
            NavigationConstants.TYPE_PROFILE_GALLERY.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 3,0)
            }

            NavigationConstants.TYPE_PROFILE_FOLLOWING.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 3,1)
            }
            NavigationConstants.TYPE_PROFILE_FOLLOWERS.type -> {
                navigator.navigateToBaseNavigationActivity(activity, 3,2)
            }
            NavigationConstants.TYPE_PROFILE_SETTINGS.type -> {
                deeplinkNavigator.startSettings()
            }
            NavigationConstants.TYPE_CREDITS.type -> {
                deeplinkNavigator.startGetCredits()
            }
        }
    }

    /**
     * A null id ends quietly with no launch and no error. Only the three id-bearing types reach
     * here, and each one calls its matching DeeplinkNavigator start method.
     */
    private fun manageNavigationById(navigationType: String, id: String?) {
        when (navigationType) {
            NavigationConstants.TYPE_CONTEST_DETAIL.type -> {
                if (id != null) {
                    deeplinkNavigator.startContestDetail(id)
                }
            }
            NavigationConstants.TYPE_MEDIA_DETAIL.type -> {
                if (id != null) {
                    deeplinkNavigator.startMediaDetail(id)
                }
            }
            NavigationConstants.TYPE_ANOTHER_PROFILE.type -> {
                if (id != null) {
                    deeplinkNavigator.startOtherProfile(id)
                }
            }
        }

    }

    /**
     * REQUEST_ID_ROUTER_ACTIVITY is the code passed to navigateToUpload. QUERY_PARAM_TYPE names
     * the parameter whose presence chooses type routing in dispatchRoute(uri).
     */
    companion object {

        private const val REQUEST_ID_ROUTER_ACTIVITY = 9999
        private const val BASE_URL = "https://www.photoapp.example"
        private const val QUERY_PARAM_TYPE = "type"
    }
}
