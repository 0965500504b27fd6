/*
 * Wires the app's dependency injection with Koin. Most feature modules come from a shared
 * declaration block such as networkModuleBlock, while the checker, analytics and A/B test modules
 * declare their bindings inline. Every module is built with createdAtStart = false and collected
 * into agoraApp. start hands that list to Koin together with the Application, so it must run
 * before anything resolves a dependency.
 */
package com.evdedex.agoraimages.di

import android.app.Application
import com.evdedex.agoraimages.abtest.ABTestManager
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.AnalyticsRepository
import com.evdedex.agoraimages.data.repository.AppVersionRepository
import com.evdedex.agoraimages.data.repository.BackendStatusRepository
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.domain.interactor.AnalyticsInteractor
import com.evdedex.agoraimages.domain.interactor.CheckerInteractor
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import androidx.lifecycle.LifecycleOwner
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * With createdAtStart = false, any single in this module is built on its first request rather than
 * when Koin starts.
 */
val networkModule = module(createdAtStart = false, moduleDeclaration = networkModuleBlock)

val mappersModule =
    module(createdAtStart = false, moduleDeclaration = mappersModuleBlock)

val purchaseModule =
    module(createdAtStart = false, moduleDeclaration = purchaseModuleBlock)

val appCheckersModule = module(createdAtStart = false) {
    // Each factory builds a new instance per request. These repositories ask for the concrete
    // AgoraReactiveRetrofitGateway, whereas AppVersionRepository asks for AgoraReactiveGateway.
    // Koin matches the exact requested type, so some loaded module must bind each of them under
    // that type, or resolution fails at runtime.
    factory { BackendStatusRepository(gateway = get<AgoraReactiveRetrofitGateway>()) }
    factory { AppVersionRepository(gateway = get<AgoraReactiveGateway>()) }
    factory { CheckersRepository(gateway = get<AgoraReactiveRetrofitGateway>()) }
    // The caller must pass the LifecycleOwner as a parameter, for example get<ICheckerInteractor>
    // { parametersOf(activity) }, because omitting it fails resolution. It is bound only under
    // ICheckerInteractor, so a request for CheckerInteractor itself will not find it.
    factory<ICheckerInteractor> { (lifecycleOwner: LifecycleOwner) ->
        CheckerInteractor(
            owner = lifecycleOwner,
            checkersRepository = get<CheckersRepository>()
        )
    }
}

val phoneNumberModule =
    module(createdAtStart = false, moduleDeclaration = phoneNumberModuleBlock)

val guessTheWinnerModule =
    module(createdAtStart = false, moduleDeclaration = guessTheWinnerModuleBlock)

val levelsModule =
    module(createdAtStart = false, moduleDeclaration = levelsModuleBlock)

val userModule =
    module(createdAtStart = false, moduleDeclaration = userModuleBlock)

val notificationsModule =
    module(createdAtStart = false, moduleDeclaration = notificationsModuleBlock)

val notificationSettingsModule = module(
    createdAtStart = false,
    moduleDeclaration = notificationSettingsModuleBlock
)

val uploadModule =
    module(createdAtStart = false, moduleDeclaration = uploadModuleBlock)

val collectionsModule =
    module(createdAtStart = false, moduleDeclaration = collectionsModuleBlock)

val mediaModule =
    module(createdAtStart = false, moduleDeclaration = mediaModuleBlock)

val galleryModule =
    module(createdAtStart = false, moduleDeclaration = galleryModuleBlock)

val searchModule =
    module(createdAtStart = false, moduleDeclaration = searchModuleBlock)

val paginationModule =
    module(createdAtStart = false, moduleDeclaration = paginationModuleBlock)

val contestsModule =
    module(createdAtStart = false, moduleDeclaration = contestsModuleBlock)

val analyticsModule = module(createdAtStart = false) {
    factory<AnalyticsRepository> { AnalyticsRepository(get<AgoraReactiveGateway>()) }
    factory<AnalyticsInteractor> {
        // androidContext() returns the Application registered in start, so this factory can only
        // resolve after start has run.
        AnalyticsInteractor(
            repository = get<AnalyticsRepository>(),
            deviceRepository = get<IDeviceRepository>(),
            context = androidContext()
        )
    }
}
val shareModule =
    module(createdAtStart = false, moduleDeclaration = shareModuleBlock)

val thankYouModule =
    module(createdAtStart = false, moduleDeclaration = thankYouModuleBlock)

val errorModule =
    module(createdAtStart = false, moduleDeclaration = errorModuleBlock)

val signinModule =
    module(createdAtStart = false, moduleDeclaration = signinModuleBlock)

val emailCheckerModule =
    module(createdAtStart = false, moduleDeclaration = emailCheckerModuleBlock)

val recoverPasswordModule =
    module(createdAtStart = false, moduleDeclaration = recoverPasswordModuleBlock)

val webViewModule =
    module(createdAtStart = false, moduleDeclaration = webViewModuleBlock)

val abTestModule = module(createdAtStart = false) {
    // single keeps one ABTestManager per Koin application, created lazily on first use. It holds
    // the UserPrefs and AppPrefs instances resolved at that moment.
    single<ABTestManager> { ABTestManager(get<UserPrefs>(), get<AppPrefs>()) }
}

val discoverModule =
    module(createdAtStart = false, moduleDeclaration = discoverModuleBlock)

val walletModule =
    module(createdAtStart = false, moduleDeclaration = walletModuleBlock)

val powerMediaModule =
    module(createdAtStart = false, moduleDeclaration = powerMediaModuleBlock)

/**
 * Koin loads only the modules in this list, so a module declared above but missing here would have
 * none of its bindings available.
 */
val agoraApp = listOf(
    networkModule,
    mappersModule,
    purchaseModule,
    mediaModule,
    notificationsModule,
    searchModule,
    paginationModule,
    appCheckersModule,
    phoneNumberModule,
    userModule,
    uploadModule,
    levelsModule,
    galleryModule,
    contestsModule,
    analyticsModule,
    notificationSettingsModule,
    shareModule,
    thankYouModule,
    errorModule,
    signinModule,
    emailCheckerModule,
    recoverPasswordModule,
    webViewModule,
    abTestModule,
    collectionsModule,
    discoverModule,
    guessTheWinnerModule,
    walletModule,
    powerMediaModule
)

/**
 * startKoin registers a global Koin instance, and calling it a second time in the same process
 * throws. Level.NONE turns off Koin's own logging.
 */
fun start(application: Application) {
    startKoin {
        androidLogger(Level.NONE)
        androidContext(application)
        modules(agoraApp)
    }
}
