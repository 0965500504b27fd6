/*
 * Registers the thank-you chain in a Koin module: a gateway-backed repository feeds an interactor,
 * which in turn feeds one shared ThankYouManager built with the Android context.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IThankYouRepository
import com.evdedex.agoraimages.data.repository.ThankYouRepository
import com.evdedex.agoraimages.domain.interactor.IThankYouInteractor
import com.evdedex.agoraimages.domain.interactor.ThankYouInteractor
import com.evdedex.agoraimages.presentation.ThankYouManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object ThankYouModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        module.factory<IThankYouRepository> {
            ThankYouRepository(
                gateway = get()
            )
        }
        module.factory<IThankYouInteractor> {
            ThankYouInteractor(
                thankYouRepository = get()
            )
        }
        // As a single, the manager and the interactor resolved into it live as long as the
        // container, and androidContext() needs Koin to have been started with an Android context.
        module.single<ThankYouManager> {
            ThankYouManager(
                context = androidContext(),
                interactor = get()
            )
        }
    }
}
