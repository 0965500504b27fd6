/*
 * Registers the notification settings repository and interactor as Koin factories, so every
 * injection gets a fresh instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.INotificationSettingsRepository
import com.evdedex.agoraimages.domain.interactor.NotificationsSettingsInteractor
import org.koin.core.module.Module

/**
 * Declaration order here does not matter, because Koin resolves each definition lazily when get is
 * called.
 */
val notificationSettingsModuleBlock: Module.() -> Unit = {
    factory<INotificationSettingsRepository>(definition = NotificationSettingsRepositoryFactory)
    factory<NotificationsSettingsInteractor>(definition = NotificationsSettingsInteractorFactory)
}
