/*
 * Tells Koin to build the notification settings repository on the Retrofit gateway held in the
 * container.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.INotificationSettingsRepository
import com.evdedex.agoraimages.data.repository.NotificationSettingsRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.definition.Definition

/**
 * It needs no parameters, so callers resolve it without parametersOf.
 */
val NotificationSettingsRepositoryFactory: Definition<INotificationSettingsRepository> = {
        NotificationSettingsRepository(get<AgoraReactiveRetrofitGateway>()) }
