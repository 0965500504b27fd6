/*
 * Koin factory that assembles the media detail interactor. It pulls four repositories and the
 * device repository from the scope, adds the Android context, and passes them all to
 * MediaDetailViewInteractor as named arguments. The device repository is looked up through its
 * IDeviceRepository interface, so it gets whatever that interface is bound to, while the other
 * repositories are looked up by their concrete class.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CommonMediaRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.data.repository.StarsRepository
import com.evdedex.agoraimages.data.repository.VotingRepository
import com.evdedex.agoraimages.domain.interactor.IMediaDetailViewInteractor
import com.evdedex.agoraimages.domain.interactor.MediaDetailViewInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IMediaDetailViewInteractorFactory : Function2<Scope, ParametersHolder, IMediaDetailViewInteractor> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IMediaDetailViewInteractor {
        // androidContext() throws if the Koin application was started without an Android context.
        return MediaDetailViewInteractor(
            starsRepository = scope.get<StarsRepository>(),
            commonMediaRepository = scope.get<CommonMediaRepository>(),
            mediaDetailRepository = scope.get<MediaDetailRepository>(),
            votingRepository = scope.get<VotingRepository>(),
            deviceRepository = scope.get<IDeviceRepository>(),
            context = scope.androidContext()
        )
    }
}
