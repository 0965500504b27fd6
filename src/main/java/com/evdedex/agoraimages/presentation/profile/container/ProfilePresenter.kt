/*
 * Wires a profile screen to its follow, wallet and user services once, at creation. Each request
 * function registered on the view forwards to a service call. Each result listener registered on a
 * service hands the outcome back to the matching view method. After initialize, the view drives
 * requests and the services drive updates, with the presenter holding no state of its own.
 */
package com.evdedex.agoraimages.presentation.profile.container

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.FollowInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

class ProfilePresenter(
    val view: IProfileFragment,
    val relationshipService: FollowInteractor,
    val walletService: WalletInteractor,
    val userService: UserProfileInteractor
) : BasePresenter(view, relationshipService, walletService, userService),
    LifecycleObserver {

    /**
     * Runs on ON_CREATE only after the presenter has been added as an observer of a lifecycle;
     * before that, no view request reaches a service.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        // The base setup runs before any handlers are registered here.
        super.initialize()

        // The name the view supplies goes unchanged to the profile lookup.
        view.getUserProfile {
            userService.getUserProfileInformation(it)
        }

        // Profile results and errors reach the view only through these two listeners, so a request
        // made before this point gets no reply.
        userService.onSuccesGetUserProfile {
            view.onSuccessUserProfile(it)
        }

        userService.onErrorGetUserProfile {
            view.onErrorUserProfile()
        }

        view.followUser {
            relationshipService.followUser(it.first, it.second)
        }

        relationshipService.onSuccessFollowUser {
            view.onSuccessFollowUser(it)
        }

        view.unfollowUser {
            relationshipService.unfollowUser(it.first, it.second)
        }

        relationshipService.onSuccessUnfollowUser {
            view.onSuccessUnfollowUser(it)
        }

        view.getWallet {
            walletService.getWallet()
        }

        walletService.onSuccessWallet {
            view.onSuccessGetWallet(it)
        }

        // Processing videos are fetched through the user service, not a separate media service.
        view.getProcessingVideos {
            userService.getProcessingVideos()
        }

        userService.onSuccessGetProcessingVideos {
            view.onSuccessGetProcessingVideos(it)
        }

        userService.onErrorGetProcessingVideos {
            view.onErrorGetProcessingVideos()
        }

        // In this method, domain errors are forwarded from the follow service alone; the wallet
        // and user services get no such listener here.
        relationshipService.onDomainError {
            view.onDomainError(it)
        }
    }

}
