/*
 * Connects a powered-media user list view to a media interactor and a user interactor. When the
 * lifecycle reaches ON_CREATE, it registers handlers so that each view action calls an interactor
 * method, and each interactor success callback passes its result back to the view. Every error
 * handler registered here ends in view.onDomainError. The presenter keeps no state of its own and
 * only forwards values in both directions.
 */
package com.evdedex.agoraimages.presentation.power.userlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor

class PoweredByUserListPresenter(val view: IPoweredByUserListView,
                                 val powerMediasInteractor: IPowerMediasInteractor,
                                 val userInteractor: IUserInteractor)
    : BasePresenter(view, powerMediasInteractor), LifecycleObserver {

    /**
     * Runs when the observed lifecycle reaches ON_CREATE, and only if this presenter has been
     * added as an observer; until then none of the handlers below exist.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        // This only starts the check; the result comes back through onSuccessCheckCredits below,
        // carrying both the checked and the available credit counts.
        view.checkCredits {
            powerMediasInteractor.checkCreditsToPower()
        }

        powerMediasInteractor.onSuccessCheckCredits { checkedCredits: Int, availableCredits: Int ->
            view.onSuccessCheckCredits(checkedCredits, availableCredits)
        }

        powerMediasInteractor.onErrorCheckCredits {
            view.onDomainError(it)
        }

        view.powerMedia {
            powerMediasInteractor.powerMedia(it)
        }

        powerMediasInteractor.onSuccessPowerMedia {
            view.onSuccessPowerMedia(it)
        }

        view.getUsersPoweredMedia {
            powerMediasInteractor.getUserPoweredMedia(it)
        }

        powerMediasInteractor.onSuccessGetUsersPoweredMedia {
            view.onSuccessGetUsersPoweredMedia(it)
        }

        // Liking needs both the user id and the media id; success or failure returns through the
        // two userInteractor handlers below.
        view.likeUser { userId, mediaId ->
            userInteractor.likeUser(userId, mediaId)
        }

        userInteractor.onSuccessLikeUser {
            view.onSuccessLikeUser(it)
        }

        userInteractor.onErrorLikeUser {
            view.onDomainError(it)
        }

        // Follow and unfollow share toggleFollow and differ only in the two flags, which are
        // swapped between the calls.
        view.followUser {
            userInteractor.toggleFollow(it, false, true)
        }

        view.unfollowUser {
            userInteractor.toggleFollow(it, true, false)
        }

        userInteractor.onSuccessToggleFollow { profileId, isFollowing ->
            view.onSuccessToggleFollow(profileId, isFollowing)
        }

        userInteractor.onErrorToggleFollow {
            view.onDomainError(it)
        }

        // This is the media interactor's general error hook; the power and user-list calls above
        // register no error handler of their own.
        powerMediasInteractor.onDomainError {
            view.onDomainError(it)
        }
    }
}
