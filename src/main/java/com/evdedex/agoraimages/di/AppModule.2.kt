package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.customviews.presenters.AIMediaDetailPresenter
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.data.repository.CommonMediaRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.INotificationSettingsRepository
import com.evdedex.agoraimages.data.repository.IUserMediaRepository
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.data.repository.NotificationSettingsRepository
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.data.repository.StarsRepository
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.data.repository.UserRepository
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.IMediaDetailViewInteractor
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.domain.interactor.MediaDetailInteractor
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.domain.interactor.NotificationsSettingsInteractor
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each lookup builds a new instance. Callers must supply the
 * destructured argument through parametersOf; a lookup without it fails when resolved.
 */
val mediaModule = module {
    factory<CommonMediaRepository> { (baseIntegerRepository : BaseNetworkRepository) ->
        CommonMediaRepository(baseIntegerRepository) }
    factory <RelationshipRepository>{  (baseIntegerRepository : BaseNetworkRepository) -> RelationshipRepository(baseIntegerRepository)}
    factory <MediaDetailRepository>{  (baseIntegerRepository : BaseNetworkRepository) -> MediaDetailRepository(baseIntegerRepository)}
    factory<StarsRepository> { (baseIntegerRepository : BaseNetworkRepository) ->
        StarsRepository(baseIntegerRepository)
    }
    factory<ParamsRepository>{ (baseIntegerRepository : BaseNetworkRepository) ->
        ParamsRepository(baseIntegerRepository)
    }
    factory<IDeviceRepository> { (baseIntegerRepository : BaseNetworkRepository) ->
        DeviceMgmtRepository(baseIntegerRepository)
    }
    // The interactors take the LifecycleOwner unwrapped from the BaseLifecycleOwner argument, not
    // the wrapper itself.
    factory<IMediaDetailViewInteractor>{  (baseLifecycleOwner: BaseLifecycleOwner) -> MediaDetailViewInteractor(baseLifecycleOwner.owner)}
    factory <CollectionsRepository>{  (base: BaseNetworkRepository) -> CollectionsRepository(base)}
    factory <ICollectionsInteractor>{  (owner: BaseLifecycleOwner) -> CollectionsInteractor(owner.owner)}
    factory <UserRepository>{  (base: BaseNetworkRepository) -> UserRepository(base)}
    factory <IUserInteractor>{  (owner: BaseLifecycleOwner) -> UserInteractor(owner.owner)}

    factory <MediaDetailInteractor>{  (owner: BaseLifecycleOwner) -> MediaDetailInteractor(owner.owner)}
    factory <AIMediaDetailPresenter>{  (owner: BaseLifecycleOwner) -> AIMediaDetailPresenter(owner.owner)}

    // Bound under both the concrete type and IParamsInteractor; the two lookups never share an
    // instance.
    factory <ParamsInteractor>{  (owner: BaseLifecycleOwner) -> ParamsInteractor(owner.owner)}
    factory <IParamsInteractor>{  (owner: BaseLifecycleOwner) -> ParamsInteractor(owner.owner)}

    factory<MediaListInteractor> { (baseLifecycleOwner : BaseLifecycleOwner) ->
        MediaListInteractor(baseLifecycleOwner.owner)
    }
    // Same split as ParamsInteractor: the concrete and IUserMediaRepository lookups each build
    // their own repository.
    factory<UserMediaRepository> { (baseIntegerRepository : BaseNetworkRepository) ->
        UserMediaRepository(baseIntegerRepository)
    }
    factory<IUserMediaRepository> { (baseIntegerRepository : BaseNetworkRepository) ->
        UserMediaRepository(baseIntegerRepository)
    }
}

val networkModule = module {
    // Concrete-type binding that the notification settings repository resolves directly; removing
    // it breaks that lookup even though the interface binding remains.
    factory {
        AgoraReactiveRetrofitGateway()
    }
    factory<AgoraReactiveGateway> { AgoraReactiveRetrofitGateway() }
}

val notificationSettingsModule = module {
    factory<INotificationSettingsRepository> {
        // Resolves the concrete gateway type, so it gets a fresh gateway on every call.
        NotificationSettingsRepository(get<AgoraReactiveRetrofitGateway>()) }
    // Takes a plain LifecycleOwner rather than BaseLifecycleOwner, so callers pass the owner
    // itself in parametersOf.
    factory{ (baseLifecycleOwner : LifecycleOwner) ->
        NotificationsSettingsInteractor(baseLifecycleOwner,get<INotificationSettingsRepository>())
    }
}
