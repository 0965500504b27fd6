package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.data.repository.IDiscoverRepository
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.data.repository.SearchUserRepository
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhoneFragment
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhonePresenter
import com.evdedex.agoraimages.presentation.medialist.behavior.CollectionsMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.ContestPhaseMediaPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.ContestPhasesMediaPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.DiscoverMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.PoweredGalleryMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.PoweredMediasFeedPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.ProfileGalleryMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.SearchMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.TopMediasListPagination
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserFollowersListPagination
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserFollowsListPagination
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserSearchListPagination

import org.koin.dsl.module

/**
 * Every binding here is a factory, so each injection builds a new pagination object and no paging
 * state is shared between screens.
 */
internal val paginationModule = module {

    // it[0] is the first value the caller passes with parametersOf; resolving without it fails at
    // runtime.
    factory { SearchMediaListPagination(get(), it[0]) }

    factory { ProfileGalleryMediaListPagination(get(), get()) }

    factory { UserFollowersListPagination(get<RelationshipRepository>()) }

    factory { UserFollowsListPagination(get<RelationshipRepository>()) }

    factory { UserSearchListPagination(get<SearchUserRepository>()) }

    factory { ContestPhaseMediaPagination(get<ContestsRepository>()) }

    // The caller must pass the id through parametersOf, matched by position rather than by name.
    factory { (id: String) -> ContestPhasesMediaPagination(get<ContestsRepository>(), id) }

    factory { CollectionsMediaListPagination(get<CollectionsRepository>()) }

    factory { DiscoverMediaListPagination(get<IDiscoverRepository>()) }

    // As with the search pagination, the second argument is the caller's first parameter.
    factory { TopMediasListPagination(get(), it[0]) }

    factory { PoweredGalleryMediaListPagination(get(), get()) }

    factory { PoweredMediasFeedPagination(get(), get()) }

}

internal val phoneNumberModule = module {

    // Parameters are taken in order, the fragment first and then the interactor; passing them in
    // the other order fails when resolved.
    factory { (inputView: VerifyPhoneFragment, interactor: ICheckerInteractor) ->
        VerifyPhonePresenter(inputView, interactor)
    }

}
