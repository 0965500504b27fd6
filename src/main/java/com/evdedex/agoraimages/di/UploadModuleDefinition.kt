/*
 * Module-extension lambda that registers the upload feature's repository, interactor and presenter
 * as Koin factories, so each lookup creates a new instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.UploadRepository
import com.evdedex.agoraimages.domain.interactor.IUploadInteractor
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.presentation.upload.UploadPresenter
import org.koin.core.module.Module

internal val UploadModuleDefinition: Module.() -> Unit = {

    factory { UploadRepository(get<AgoraReactiveRetrofitGateway>()) }

    factory<IUploadInteractor>(definition = UploadInteractorFactory)

    factory<UploadPresenter>(definition = UploadPresenterFactory)
}
