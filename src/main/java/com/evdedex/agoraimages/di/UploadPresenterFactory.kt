/*
 * Koin factory definition that builds an UploadPresenter entirely from caller parameters, taking
 * an IUploadFragment and an IUploadInteractor; nothing is resolved from the scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IUploadInteractor
import com.evdedex.agoraimages.presentation.upload.IUploadFragment
import com.evdedex.agoraimages.presentation.upload.UploadPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadPresenterFactory : Function2<Scope, ParametersHolder, UploadPresenter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UploadPresenter {
        // Order matters: fragment at index 0, interactor at index 1, so the caller must first
        // obtain an IUploadInteractor and pass it in.
        return UploadPresenter(
            params.elementAt<IUploadFragment>(0, IUploadFragment::class),
            params.elementAt<IUploadInteractor>(1, IUploadInteractor::class)
        )
    }
}
