/*
 * Sends follow, unfollow and follow-status requests to the relationship repository and passes each
 * result on through its own PublishSubject. Failures from any request go to the errorsStream
 * shared from BaseInteractor. Each request method subscribes once to a repository call and pushes
 * the result into a subject, and each onSuccess method attaches a callback to that subject. A
 * PublishSubject does not replay, so callbacks must be registered before a request emits or its
 * result is lost. Every subscription is added to disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.tracking.AnalyticsTracker

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class FollowInteractor (owner: LifecycleOwner, val repository: IRelationshipRepository)
    : BaseInteractor(owner), IFollowInteractor {

    /**
     * Only successful follow results reach this subject, since failures are routed to
     * errorsStream.
     */
    private val followObservable = PublishSubject.create<SuccessOrNotEntity>()
    private val unfollowObservable = PublishSubject.create<SuccessOrNotEntity>()
    private val relationshipObservable = PublishSubject.create<UserFollowStatusEntity>()

    override fun followUser(userId: String, followId: String) {
        // Each call starts a new request, so overlapping calls emit their results in completion
        // order rather than call order.
        repository.followUser(userId, followId)
            .subscribe({
                followObservable.onNext(it)
            }, {
                errorsStream.onNext(it)
            })
            .addTo(disposables)
    }

    override fun unfollowUser(userId: String, followId: String) {
        repository.unfollowUser(userId, followId)
            .subscribe({
                unfollowObservable.onNext(it)
            }, {
                errorsStream.onNext(it)
            })
            .addTo(disposables)
    }

    override fun isUserFollowingOtherUser(userId: String) {
        repository.isUserFollowingOtherUser(userId)
            .subscribe({
                relationshipObservable.onNext(it)
            }, {
                errorsStream.onNext(it)
            })
            .addTo(disposables)
    }

    override fun onSuccessFollowUser(onSuccess: (data: SuccessOrNotEntity) -> Unit) {
        followObservable
            .subscribe {
                onSuccess(it)
                // The FOLLOW event is tracked once for each result and each registered callback,
                // so registering twice tracks it twice. Unfollow tracks nothing.
                AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.FOLLOW)
            }
            .addTo(disposables)
    }

    override fun onSuccessUnfollowUser(onSuccess: (data: SuccessOrNotEntity) -> Unit) {
        unfollowObservable
            .subscribe {
                onSuccess(it)
            }
            .addTo(disposables)
    }

    override fun onSuccessIsUserFollowingOtherUser(onSuccess: (data: UserFollowStatusEntity) -> Unit) {
        relationshipObservable
            .subscribe {
                onSuccess(it)
            }
            .addTo(disposables)
    }
}
