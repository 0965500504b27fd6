package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Repository of power media factory.
 *
 * @see Function2
 */
val PowerMediaRepositoryFactory: (Scope, ParametersHolder) -> IPowerMediaRepository =
    IPowerMediaRepository::class.createInstance2()
