/*
 * Loads top users and follows users through two repositories. Results are published on a subject,
 * and failures from either call go to errorsStream, which is inherited from BaseInteractor.
 * Callers register with onTopUsersLoaded before calling getTopUsers, because the subject replays
 * nothing.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.repository.FollowRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.domain.repository.InviteFriendsReporsitoryInterface
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity

import io.reactivex.subjects.PublishSubject

class InviteFriendsInteractor(owner: LifecycleOwner,
                              private val inviteFriendsRepository: InviteFriendsReporsitoryInterface,
                              private val followRepository: FollowRepository): BaseInteractor(owner), InviteFriendsInteractorInterface {

    /**
     * This is a PublishSubject, so a result emitted before any subscription made by
     * onTopUsersLoaded is dropped. Each registration adds one more callback, and every callback
     * runs for each result.
     */
    private val notificationObservable: PublishSubject<UserRelationshipProfileListEntity> = PublishSubject.create()


    override fun getTopUsers(limit: Int) {
        inviteFriendsRepository.getTopUsers(limit).subscribe({ users ->
            notificationObservable.onNext(users)
        }, {error ->
            errorsStream.onNext(error)
        })
    }

    override fun onTopUsersLoaded(onSuccess: (UserRelationshipProfileListEntity) -> Unit) {
        notificationObservable.subscribe { onSuccess(it) }
    }

    override fun onFollowUser(userId: String) {
        // The follow result is discarded. Only failures are reported, through errorsStream.
        followRepository.followUser(userId).subscribe({ _ ->  }, { error ->
            errorsStream.onNext(error)
        })
    }
}
