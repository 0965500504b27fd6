/*
 * Sets up process-wide state when the app starts. It stores static references to itself and its
 * context, runs dependency setup, then configures each SDK and the saved session in a fixed order.
 * The session is filled before RevenueCat is configured because the purchases user id is read from
 * the session's profile. It also starts a background SNTP query that sets timeSkew and tracks the
 * latest created or resumed activity. A process lifecycle observer calls onEnterForeground and
 * onEnterBackground, which toggle isInForeground and forward to SessionLifecycleManager.
 */
package com.evdedex.agoraimages

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.evdedex.agoraimages.braze.AgoraInAppMessageManagerListener
import com.evdedex.agoraimages.developerview.network.APIMockResponseList
import com.evdedex.agoraimages.developerview.preferences.SharedPreferencesManager
import com.evdedex.agoraimages.di.start
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.notifications.AgoraNotificationFactory
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.date.SntpClient
import com.evdedex.agoraimages.utils.zendesk.ZendeskManager
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.util.Date
import uk.co.chrisjenx.calligraphy.CalligraphyConfig
import zendesk.core.Zendesk
import zendesk.support.Support

open class AgoraApplication : Application() {

    companion object {
        /**
         * Assigned the application context in onCreate so code without a Context can reach one;
         * null before that.
         */
        internal var mContext: Context? = null
        /**
         * Assigned in onCreate; AgoraApplicationObserver skips its calls while this is still null.
         */
        @JvmStatic
        var instance: AgoraApplication? = null
    }

    /**
     * Last activity passed to onActivityCreated or onActivityResumed. It is never cleared on pause
     * or destroy, so it can refer to an activity no longer on screen.
     */
    internal var currentActivity: Activity? = null

    /**
     * Seconds the device clock is ahead of NTP time, negative when behind. It stays 0 until the
     * background request finishes, and is 0 when that request fails.
     */
    var timeSkew: Int = 0
        private set

    /**
     * Set only by onEnterForeground and onEnterBackground, which follow process lifecycle events.
     */
    internal var isInForeground = false

    override fun onCreate() {
        super.onCreate()
        // These statics are assigned first so everything started below can already reach them.
        mContext = applicationContext
        instance = this

        // Dependency setup runs before any of the SDKs or managers below are initialized.
        start(this)

        initializeBraze()
        initializeFacebook()
        initializeZendesk()
        initializeAnalyticsTrackers()
        // Must run before initializeRevenue, which reads the profile id from this Session.
        initializeSession()
        initializeErrorReporter()
        initializeCaligraphy()
        initializeRevenue()

        // Returns at once; timeSkew is written later from a worker thread.
        calculateTimeSkew()

        registerActivityLifecycleCallback()

        // ON_START and ON_STOP here are for the whole process, not for each activity, so they
        // drive foreground state.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AgoraApplicationObserver())
    }

    fun onEnterForeground() {
        this.isInForeground = true
        SessionLifecycleManager.onStart(applicationContext)
    }

    fun onEnterBackground() {
        this.isInForeground = false
        SessionLifecycleManager.onPause(applicationContext)
    }

    /**
     * Initializes Facebook SDK.
     */
    private fun initializeFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // If an access token is stored, its token string becomes the client token; otherwise null
        // is passed. Either way this happens before sdkInitialize.
        FacebookSdk.setClientToken(accessToken?.token)
        FacebookSdk.sdkInitialize(applicationContext)
    }

    /**
     * Initializes Calligraphy for the app default font.
     */
    private fun initializeCaligraphy() {
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/eina_regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
    }

   /**
    * Initializes RevenueCat with the user id.
    */
   private fun initializeRevenue() {
      Purchases.logLevel = LogLevel.DEBUG;
      // Purchases are tied to the session profile's id, so initializeSession must already have
      // loaded the profile.
      Purchases.configure(PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY")
            .appUserID(Session.getInstance().profileEntity.id)
            .build())
   }

    /**
     * Initializes Braze SDK.
     */
    private fun initializeBraze() {
        BrazeLogger.setLogLevel(Log.VERBOSE)

        // The FCM token arrives asynchronously. On failure it is only logged, and Braze receives
        // no push token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(javaClass.simpleName, "Exception while registering FCM token with Braze.", task.exception)
                return@OnCompleteListener
            }

            val firebaseMessagingToken = task.result
            Braze.getInstance(applicationContext).registerAppboyPushMessages(firebaseMessagingToken)
        })

        Braze.setCustomBrazeNotificationFactory(AgoraNotificationFactory())
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(AgoraInAppMessageManagerListener())
        // Registered in addition to the app's own callback from registerActivityLifecycleCallback,
        // so Braze also receives activity lifecycle events.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }


    /**
     * Initializes Zendesk.
     */
    private fun initializeZendesk() {
        ZendeskManager.initialize(applicationContext)
        // Support is initialized on the Zendesk core instance after ZendeskManager.initialize. The
        // anonymous identity is set only after that.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        ZendeskManager.setAnonymousIdentity()
    }

    /**
     * Initializes the AnalyticsTrackers
     */
    private fun initializeAnalyticsTrackers() {
        AnalyticsTracker.initialize(this)
    }


    /**
     * Initializes the ErrorReporter
     */
    private fun initializeErrorReporter() {
        ErrorReporter.initialize(this)
    }

    /**
     * Initializes the Session, fill object with values saved in the sharedPreferences
     */
    private fun initializeSession() {
        Session.getInstance().fillSessionInfoFromSharedPreferences(this)
    }

    /**
     * Initializes the Developer View.
     */
    private fun initializeDeveloperView() {
        // Loads the mock response list, then registers two named preference files with
        // SharedPreferencesManager.
        APIMockResponseList.initList(applicationContext)

        SharedPreferencesManager.addPreferencesFile(applicationContext, "user_defaults.agora")
        SharedPreferencesManager.addPreferencesFile(applicationContext, "settings_defaults.agora")
    }

    /**
     * Calculates the time skew between the device's time and the NTP server time upon app's start.
     */
    private fun calculateTimeSkew() {
        // SNTP is a blocking network call, and onCreate runs on the main thread, so the request
        // runs on a new thread.
        Thread(Runnable {
            val client = SntpClient()
            // The second argument is the timeout in milliseconds, so this waits at most 30
            // seconds.
            if (client.requestTime("time1.google.com", 30000)) {
                val ntpTime: Long = client.ntpTime
                val deviceTime: Long = Date().time
                // The millisecond difference is truncated toward zero. For example, a device 1,500
                // ms ahead gives 1, and one 1,500 ms behind gives -1.
                val timeSkewResult: Long = (deviceTime - ntpTime) / 1000
                this.timeSkew = timeSkewResult.toInt()

            } else {
                // A failed request leaves the skew at 0.
                this.timeSkew = 0
            }
        }).start()
    }

    private fun registerActivityLifecycleCallback() {
        // Only the created and resumed callbacks update currentActivity; the rest do nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

}
