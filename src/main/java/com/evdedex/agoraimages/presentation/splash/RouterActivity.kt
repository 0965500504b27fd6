/*
 * Entry activity that marks the session as routed, shows a full-screen router fragment and then
 * decides where the app goes next. route() either hands a VIEW intent's URI to Router or takes the
 * default path. The default path increments the stored opening counter, registers an AppsFlyer
 * listener that can dispatch a route from first-launch conversion data, opens the base navigation
 * activity and finishes. The fragment must be attached before the default path runs, because it is
 * the source of the context used for preferences.
 */
package com.evdedex.agoraimages.presentation.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.navigation.Router
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class RouterActivity : BaseActivity() {
    private lateinit var mActivity : Activity
    private lateinit var mContext : Context
    private lateinit var mRouterFragment: RouterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Session.getInstance().isRouted = true
        mActivity = this
        mContext = this

        setContentView(R.layout.activity_router)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        instantiateViews()
        loadViews()
        overridePendingTransition(0, R.anim.fade_out)
    }

    private fun instantiateViews() {
        mRouterFragment = ViewFactory.createRouter(mContext)
    }

    private fun loadViews() =
        FragmentUtils.setFragmentForActivity(supportFragmentManager, mRouterFragment, getContainerId())

    override fun getContainerId(): Int = R.id.activity_router_frame_layout_container
    /**
     * Example: a VIEW intent whose data contains "gsc.im" skips the deep-link branch and falls
     * through to default navigation. A VIEW intent with any other non-null URI goes to
     * Router.dispatchIntent.
     */
    fun route() {
        if (intent != null && Intent.ACTION_VIEW == intent.action && intent!!.data != null) {
            val inputDataRouter: String = intent?.data.toString()

            if (!inputDataRouter.contains("gsc.im")) {
                try {
                    Router(this, navigator).dispatchIntent(intent)
                } catch (iae: IllegalArgumentException) {
                    routeDefaultNavigation()
                } finally {
                    finish()
                }
                // Without this return, default navigation would also run after a handled deep
                // link.
                return
            }
        }
        routeDefaultNavigation()
    }

    private fun routeDefaultNavigation() {
        // requireContext throws if the fragment is not attached, and the !! operators throw if
        // AppPrefs.getInstance returns null. The counter grows by one on each default route.
        val appPrefs = AppPrefs.getInstance(mRouterFragment.requireContext())
        appPrefs!!.setOpeningCounter(AppPrefs.getInstance(mRouterFragment.requireContext())!!.getOpeningCounter()+1)
        Log.d("AppPrefs", AppPrefs.getInstance(mRouterFragment.requireContext())!!.getOpeningCounter().toString())
        // The listener is registered just before this activity navigates away and finishes. Any
        // callback that arrives later still routes through mActivity, which is held here.
        AppsFlyerLib.getInstance().registerConversionListener(
            this,
            object : AppsFlyerConversionListener {

                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    conversionData?.keys?.let { attributes ->
                        for(attribute in attributes){
                            Log.d(javaClass.simpleName,"attribute: $attribute = ${conversionData[attribute]}")
                            // The value must be the string "true". A Boolean true would not be
                            // equal to it, so it would not trigger routing. Because map keys are
                            // unique, dispatchRoute runs at most once per callback and receives
                            // the whole map.
                            if(attribute == "isFirstLaunch" && conversionData[attribute] == "true") {
                                Router(mActivity, navigator).dispatchRoute(conversionData)
                            }
                        }
                    }
                }

                // Attribution failures are ignored and produce no routing.
                override fun onConversionDataFail(error: String?) {

                }

                override fun onAppOpenAttribution(map: MutableMap<String, String>) {

                }

                override fun onAttributionFailure(s: String) {

                }
            })

        navigator.navigateToBaseNavigationActivity(this)
        finish()
    }

    /**
     * Any returned result sends the user to base navigation, whatever the request and result codes
     * are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigator.navigateToBaseNavigationActivity(this)
    }

    /**
     * Unlike the other exits, this one does not finish the activity.
     */
    fun routeToWelcomeActivity() {
        navigator.navigateToWelcomeActivity(mActivity)
    }
}
