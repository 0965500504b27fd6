/*
 * Connects a user view's follow and unfollow actions to an interactor and routes each outcome back
 * to the view; call initialize first.
 */
package com.evdedex.agoraimages.customviews.presenters

import com.evdedex.agoraimages.customviews.IAIUserView
import com.evdedex.agoraimages.domain.interactor.AIUserViewInteractor

class AIUserPresenter(val view: IAIUserView, val service: AIUserViewInteractor) {

    fun initialize() {
        // userId and followerId pass through unchanged. The success and error view methods take no
        // arguments, so only the outcome is reported.
        view.followUser { userId, followerId ->
            service.followAuthor(userId, followerId)
        }

        service.onSuccessFollowAuthor{
            view.onSuccessFollowUser()
        }

        service.onErrorFollowAuthor {
            view.onErrorFollowUser()
        }

        view.unfollowUser {userId, followerId ->
            service.unfollowAuthor(userId, followerId)
        }

        service.onSuccessUnfollowAuthor {
            view.onSuccessUnfollowUser()
        }

        service.onErrorUnfollowAuthor {
            view.onErrorUnfollowUser()
        }
    }
}
