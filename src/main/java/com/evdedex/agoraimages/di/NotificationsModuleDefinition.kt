/*
 * Wires the notification feature into Koin: two repositories, the interactors built on them, and
 * the foreground notification presenter. Every entry is a factory, so each get creates a new
 * object and nothing is shared between callers.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.INotificationsRepository
import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.domain.interactor.IAgoraForegroundNotificationViewInteractor
import com.evdedex.agoraimages.domain.interactor.NotificationsInteractor
import com.evdedex.agoraimages.notifications.view.AgoraForegroundNotificationPresenter
import org.koin.core.module.Module

/**
 * The presenter definition reads a view and NotificationsInteractor reads a LifecycleOwner as
 * their first injection parameter, so both must be requested with parametersOf; the other three
 * need no parameters.
 */
val notificationsModuleBlock: Module.() -> Unit = {
    factory<INotificationsRepository>(definition = NotificationsRepositoryFactory)
    factory<IRelationshipRepository>(definition = RelationshipRepositoryFactory)
    factory<NotificationsInteractor>(definition = NotificationsInteractorFactory)
    factory<IAgoraForegroundNotificationViewInteractor>(definition = AgoraForegroundNotificationViewInteractorFactory)
    factory<AgoraForegroundNotificationPresenter>(definition = AgoraForegroundNotificationPresenterFactory)
}
