package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.presentation.power.userlist.IPoweredByUserListView
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListPresenter
import org.koin.core.definition.Definition

/**
 * Presenter of powered by user list factory.
 *
 * @see Function2
 */
val PoweredByUserListPresenterFactory: Definition<PoweredByUserListPresenter> = { (view: IPoweredByUserListView) ->
        PoweredByUserListPresenter(
                view,
                get<IPowerMediasInteractor>(),
                get<IUserInteractor>())
    }
