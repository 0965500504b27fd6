/*
 * Checks that outside links and install attribution data reach the right screen. launchLink has
 * the package manager resolve each link, requires RouterActivity to be chosen and launches it with
 * that intent. opens follows the router to the main activity and waits until the navigation
 * container shows the expected fragment while the expected bottom tab button is selected. Links
 * the router does not know must make it finish, either starting nothing or handing the link on.
 */
package com.evdedex.agoraimages.utils.navigation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.container.ContestContainerFragment
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import com.evdedex.agoraimages.presentation.notifications.NotificationsFragment
import com.evdedex.agoraimages.presentation.settings.SettingsFragment
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import com.evdedex.agoraimages.presentation.webview.WebViewFragment
import com.evdedex.agoraimages.utils.URLs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links from outside and install attribution data, through the launcher and the Router. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /** Starts the activity the manifest gives [link] to, as the system does; it must be the launcher. */
    private fun launchLink(link: String): RouterActivity {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app, so a handler in another installed app cannot
        // be chosen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // MATCH_DEFAULT_ONLY keeps only activities whose filter has CATEGORY_DEFAULT, as an
        // implicit startActivity needs; a null result leaves target null and fails the next check.
        val target = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        assertEquals(link, RouterActivity::class.java.name, target)
        return AppDriver.launch(RouterActivity::class.java, intent).get()
    }

    /**
     * The cast throws if the followed activity is not a BaseNavigationActivity; the result is null
     * when the container holds no fragment.
     */
    private fun shown(main: Activity): Fragment? =
        (main as BaseNavigationActivity).supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)

    private fun opens(link: String, tabButton: Int, page: (Fragment?) -> Boolean) {
        val main = AppDriver.follow(launchLink(link), 20_000)!!
        // The page and the selected tab must hold in the same check, so a right page under the
        // wrong tab fails; the link names the failing case.
        assertTrue(link, AppDriver.settle { page(shown(main)) && main.findViewById<View>(tabButton).isSelected })
    }

    /**
     * Gives the contest pager's current page, or null when another fragment is shown or its view
     * or pager is missing, so a comparison such as == 1 is then false.
     */
    private fun contestPage(fragment: Fragment?) = (fragment as? ContestContainerFragment)?.view
        ?.findViewById<ViewPager>(R.id.fragment_requests_viewpager)?.currentItem

    @Test
    fun eachLinkOpensItsTabAndPage() {
        AppDriver.logIn(backend, "alice@example.com")
        opens("agora://agoraimages.com/contests/vote", R.id.requests_button) { contestPage(it) == 1 }
        opens("https://www.photoapp.example/?type=contestsWinners", R.id.requests_button) { contestPage(it) == 2 }
        opens("https://www.photoapp.example/?type=tabNotifications", R.id.notifications_button) { it is NotificationsFragment }
        opens("https://www.photoapp.example/?type=contestDetail&contestId=c-vote", R.id.requests_button) { it is ContestDetailFragment }
        opens("https://www.photoapp.example/?type=profileSettings", R.id.profile_button) { it is SettingsFragment }
        opens("https://www.photoapp.example/image/m1", R.id.wall_button) { it is MediaDetailFragment }
        opens("https://www.photoapp.example/?type=contestsFAQ", R.id.wall_button) {
            // Compares the exact class, so a subclass of WebViewFragment does not pass, and
            // requires the url argument to be the English contest FAQ address.
            it?.javaClass == WebViewFragment::class.java && it.arguments?.getString("url") == URLs.FAQS_CONTEST_EN.url
        }
    }

    @Test
    fun aLinkWithoutAPathOpensTheWall() {
        AppDriver.logIn(backend, "alice@example.com")
        opens("agora://agoraimages.com", R.id.wall_button) { it is WallContainerFragment }
    }

    @Test
    fun anUnknownLinkIsLeftWhereTheRouterLeavesIt() {
        val unknownType = launchLink("https://www.photoapp.example/?type=tabShop")
        // For a type the router does not know, it must finish and start no activity, so
        // nextStartedActivity gives null.
        assertTrue(AppDriver.settle(20_000) { unknownType.isFinishing })
        assertNull(shadowOf(unknownType).nextStartedActivity)

        val link = "https://www.photoapp.example/blog/contest-tips"
        val unknownPath = launchLink(link)
        assertTrue(AppDriver.settle(20_000) { unknownPath.isFinishing })
        // An unknown path is handed on as a plain VIEW intent with the same data and no component,
        // so the system resolves it.
        val handedOn = shadowOf(unknownPath).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handedOn.action)
        assertEquals(link, handedOn.dataString)
        assertNull(handedOn.component)

        val noId = "https://www.photoapp.example/image"
        val withoutId = launchLink(noId)
        assertTrue(AppDriver.settle(20_000) { withoutId.isFinishing })
        // A media link without an id is handed on the same way; only its data is compared here.
        assertEquals(noId, shadowOf(withoutId).nextStartedActivity.dataString)
    }

    @Test
    fun firstLaunchInstallDataOpensTheScreenItNames() {
        val router = AppDriver.launch(RouterActivity::class.java).get()
        AppDriver.follow(router, 20_000)!!
        val sdk = AppsFlyerLib.getInstance()
        // Walks the SDK object's class and every superclass and takes the first declared field
        // whose type is exactly AppsFlyerConversionListener. It then reads that field through
        // reflection; first throws if there is none.
        val listener = generateSequence<Class<*>>(sdk.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .first { it.type == AppsFlyerConversionListener::class.java }
            .apply { isAccessible = true }.get(sdk) as AppsFlyerConversionListener
        // Calls the callback directly as if the SDK had delivered first-launch data naming media
        // m1; isFirstLaunch is the string "true", not a boolean.
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("isFirstLaunch" to "true", "type" to "mediaDetail", "mediaId" to "m1"))
        val main = AppDriver.follow(router)!!
        assertTrue(AppDriver.settle { shown(main) is MediaDetailFragment })
    }
}
