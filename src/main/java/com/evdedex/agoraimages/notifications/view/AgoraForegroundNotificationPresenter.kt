/*
 * Connects the view's follow and unfollow hooks to the interactor: initialize registers both
 * handlers, so each user id the view emits reaches the matching interactor call.
 */
package com.evdedex.agoraimages.notifications.view

import com.evdedex.agoraimages.domain.interactor.IAgoraForegroundNotificationViewInteractor

class AgoraForegroundNotificationPresenter(val view: IAgoraForegroundNotificationView,
                                           val interactor: IAgoraForegroundNotificationViewInteractor) {

    fun initialize() {
        view.followUser { userId ->
            interactor.followUser(userId)
        }
        view.unfollowUser { userId ->
            interactor.unfollowUser(userId)
        }
    }
}
