/*
 * Registers the user-related Koin definitions: repositories, interactors, a user view presenter
 * and two preference holders. Every entry is a factory, so each lookup builds a new instance
 * instead of reusing one. Most bodies are delegated to factory objects from this package, with the
 * two preference holders built inline.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.customviews.presenters.AIUserPresenter
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IUserRepository
import com.evdedex.agoraimages.data.repository.SearchUserRepository
import com.evdedex.agoraimages.data.repository.UserProfileRepository
import com.evdedex.agoraimages.domain.interactor.AIUserViewInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.domain.interactor.UserListInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor

import org.koin.core.module.Module

/**
 * Applied to a Module by the caller; registration order inside does not matter because factory
 * bodies resolve their dependencies only when looked up.
 */
internal object UserModuleDefinition : (Module) -> Unit {
  override fun invoke(module: Module): Unit = module.run {
    factory<SearchUserRepository>(definition = SearchUserRepositoryFactory)
    factory<UserProfileRepository>(definition = UserProfileRepositoryFactory)
    factory<UserProfileInteractor>(definition = UserProfileInteractorFactory)
    factory<UserListInteractor>(definition = UserListInteractorFactory)
    factory<AIUserViewInteractor>(definition = AIUserViewInteractorFactory)
    factory<AIUserPresenter>(definition = AIUserPresenterFactory)
    // Each holder's single constructor argument comes from get(), so that type must be registered
    // in the loaded graph or the lookup fails.
    factory<UserPrefs> { UserPrefs(get()) }
    factory<AppPrefs> { AppPrefs(get()) }
    // Registered only under IUserRepository, so consumers must ask for the interface.
    factory<IUserRepository>(definition = UserRepositoryFactory)
    factory<IUserInteractor>(definition = UserInteractorFactory)
  }
}
