/*
 * Builds an UploadRepository for a Koin definition, taking its gateway from the resolving scope
 * and ignoring any parameters passed.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.UploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadRepositoryDefinition : (Scope, ParametersHolder) -> UploadRepository {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): UploadRepository = UploadRepository(gateway = scope.get())
}
