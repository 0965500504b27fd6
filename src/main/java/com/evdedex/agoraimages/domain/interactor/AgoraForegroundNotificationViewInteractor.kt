/*
 * Follows or unfollows another user on behalf of the profile held in Session. Each method fires
 * the repository call and discards both its result and any error, keeping no disposable to cancel
 * it.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.entitites.Session

class AgoraForegroundNotificationViewInteractor(
        val relationshipRepository: IRelationshipRepository
) : IAgoraForegroundNotificationViewInteractor {

    override fun followUser(followId: String) {
        // If the session profile has no id, the method returns without calling the repository.
        val id = Session.getInstance().profileEntity.id ?: return
        relationshipRepository.followUser(id, followId)
                .subscribe({}, {})
    }

    override fun unfollowUser(followId: String) {
        val id = Session.getInstance().profileEntity.id ?: return
        relationshipRepository.unfollowUser(id, followId)
                .subscribe({}, {})
    }

}
