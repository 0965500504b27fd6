package com.evdedex.agoraimages

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.android.billingclient.api.BillingClient
import com.braze.Braze
import com.evdedex.agoraimages.domain.interactor.AnalyticsInteractor
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as Robolectric starts it for the tests and the start command (Robolectric picks a class
 * named Test + the manifest's application class). Before the app's own onCreate it does what a
 * device does and Robolectric doesn't: grants the manifest's permissions and runs the manifest's
 * content providers (Firebase's and Facebook's init providers). Robolectric starts a new
 * application for every test in one process, so the Koin graph, the session singleton and the
 * user and app preferences (which hold the previous application's stored values), the Braze
 * stand-in's instance, the billing stand-in's store and AnalyticsTracker's interactor (resolved once
 * from the first graph) are dropped first, and the session manager's queued events and scene and the process lifecycle
 * (its activity counts, state and observers) start over as in a new process; androidx.startup
 * forgets what it initialized, so that its provider attaches the process lifecycle to this app.
 * Retrofit answers calls on the main thread only where it sees an Android VM; it decides that
 * once, from java.vm.name, so it is shown one while it decides.
 */
class TestAgoraApplication : AgoraApplication() {

    override fun onCreate() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        stopKoin()
        Session.setInstance(null)
        UserPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Braze::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        BillingClient.reset()
        resetLazy(AnalyticsTracker::class.java.getDeclaredField("interactor\$delegate").apply { isAccessible = true }.get(null))
        SessionLifecycleManager.clearPendingEvents()
        SessionLifecycleManager.setCurrentScene("UNKNOWN")
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
        shadowOf(this).grantPermissions(*info.requestedPermissions.orEmpty())
        info.providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }

    /** Puts a used `by lazy`/`by inject` delegate back to its first state, so it resolves again from this app's graph. */
    private fun resetLazy(delegate: Any) {
        val type = delegate.javaClass
        val value = type.getDeclaredField("_value").apply { isAccessible = true }
        val initializer = type.getDeclaredField("initializer").apply { isAccessible = true }
        if (initializer.get(delegate) != null) return
        initializer.set(delegate, { GlobalContext.get().get<AnalyticsInteractor>() })
        value.set(delegate, Class.forName("kotlin.UNINITIALIZED_VALUE").getDeclaredField("INSTANCE").get(null))
    }
}
